/*
 * Base for indicator drawers: a subclass draws from its own state and builds the animators that
 * change that state, while this class keeps those animators and the host view. setView must come
 * before draw, since getWidth and getHeight read the view. applyState does nothing until
 * initAnimators has stored a list.
 */
package com.lanrilor.volumecontrol.musicequalizer.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

public abstract class IndicatorDelegate {
   private List<Animator> animators;
   private View view;

   public int getWidth() {
      return this.view.getWidth();
   }

   public abstract void draw(Canvas canvas, Paint paint);

   public void setView(View view) {
      this.view = view;
   }

   public void applyState(AnimatorState state) {
      if(this.animators != null) {
         int size = this.animators.size();

         for(int i = 0; i < size; ++i) {
            Animator animator = this.animators.get(i);
            // isStarted is also true during a start delay, so START skips animators still waiting
            // to begin.
            boolean running = animator.isStarted();
            switch(state) {
            case START:
               if(!running) {
                  animator.start();
               }
               break;
            case END:
               if(running) {
                  animator.end();
               }
               break;
            case CANCEL:
               if(running) {
                  animator.cancel();
               }
               break;
            default:
               break;
            }
         }

      }
   }

   public int getHeight() {
      return this.view.getHeight();
   }

   public void invalidateView() {
      this.view.postInvalidate();
   }

   public abstract List<Animator> createAnimators();

   public void initAnimators() {
      this.animators = this.createAnimators();
   }
}
