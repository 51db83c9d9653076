/*
 * Search bar that is created detached, tagged with the parent it will join, and slides in and out
 * of that parent. onFinishInflate connects the back label, the clear icon, clicks on the bar
 * itself and a text watcher to helper listeners, and each helper receives this view. The query and
 * close callbacks are kept in the package-visible textChangeListener and cancelSearchListener.
 * show attaches the bar, reports the open state to visibilityCombo and plays the slide-in, while
 * hide only starts the slide-out.
 */
package com.lanrilor.volumecontrol.musicequalizer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;

public class ViewSearchSing extends RelativeLayout {

    Context context;

    private ViewGroup tagViewGroup;

    private ImageView iconDeleteTextImg;
    private TextView iconCancelImg;
    EditText edtSearch;

    private Animation showAnim, hideAnim;

    VisibilityListener cancelSearchListener;
    TextListener textChangeListener;
    EnabledListener visibilityCombo;

    public static ViewSearchSing create(Context context, ViewGroup tagViewGroup) {
        // The parent is kept as the tag instead of being passed to inflate, so the bar stays
        // detached until attachToParent or show runs.
        ViewSearchSing viewSearchSing = (ViewSearchSing) LayoutInflater.from(context).inflate(R.layout.view_search_sing, null);
        viewSearchSing.setTag(tagViewGroup);
        return viewSearchSing;
    }

    public ViewSearchSing(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        edtSearch = (EditText) findViewById(R.id.edt_view_search_sing__text_search);
        iconCancelImg = (TextView) findViewById(R.id.tv_view_search_sing__icon_back);

        hideAnim = AnimationUtils.loadAnimation(context, R.anim.anim_translate_x_gone);
        showAnim = AnimationUtils.loadAnimation(context, R.anim.anim_translate_x_visiable);
        iconDeleteTextImg = (ImageView) findViewById(R.id.img_view_search_sing__delete_text);

        iconCancelImg.setOnClickListener(new SearchCancelClickListener(this));
        setOnClickListener(new SearchEmptyClickListener(this));
        iconDeleteTextImg.setOnClickListener(new SearchClearClickListener(this));
        edtSearch.addTextChangedListener(new SearchTextWatcher(this));

    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            tagViewGroup = (ViewGroup) tag;
        }
    }

    public void attachToParent() {
        // Adds the bar only when it has no parent and a target was tagged, so calling show more
        // than once never adds it twice.
        if (this.getParent() == null && tagViewGroup != null) {
            tagViewGroup.addView(this);
        }
    }

    public void setOnClickCancelInViewSearch(VisibilityListener onClickCancel) {
        this.cancelSearchListener = onClickCancel;
    }

    public void show() {
        attachToParent();
        // visibilityCombo has no null check here, so setOpenCloseSearchView must be called before
        // the first show.
        visibilityCombo.onChanged(true);
        // A new animation listener is set on every show, and it replaces the one from the previous
        // call.
        this.showAnim.setAnimationListener(new SearchShowAnimationListener(this));
        startAnimation(showAnim);
    }

    public void detachFromParent() {
        if (tagViewGroup != null) {
            tagViewGroup.removeView(this);
        }
    }

    public void hide() {
        this.hideAnim.setAnimationListener(new SearchHideAnimationListener(this));
        startAnimation(hideAnim);
    }

    /**
     * Closes an open search as its cancel icon does and empties the query.
     */
    public void clear() {
        // Only an attached bar is animated out, but the text is emptied either way, and that
        // change also passes through the text watcher.
        if (getParent() != null) {
            hide();
        }
        edtSearch.setText("");
    }

    public void setOnTextChangeListener(TextListener listener) {
        this.textChangeListener = listener;
    }

    public void setOpenCloseSearchView(EnabledListener comboSong) {
        visibilityCombo = comboSong;
    }
}
