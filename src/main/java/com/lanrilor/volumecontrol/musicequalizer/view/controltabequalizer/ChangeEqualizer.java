/*
 * Shows an eight-point equalizer curve in a graph view above seven text labels, and animates that
 * curve toward new band values. After inflation, the eight Points sit in one list that the graph
 * draws. Whenever the graph reports its size, the points are laid out 25 px inside its edges,
 * either flat or from saved values. prepareAnimation turns five band values into eight target
 * heights, and setAnimation moves the points one step at a time by reposting itself on a Handler,
 * telling an AnimationFinishListener after each step and at the end. Point changes reported by the
 * graph are passed up through ParentEqualizerListener, and the host view arrives through setTag.
 */
package com.lanrilor.volumecontrol.musicequalizer.view.controltabequalizer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.analytics.AppDataLoader;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.CrazyView;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.PointsChangeListener;
import com.lanrilor.volumecontrol.musicequalizer.viewcustom.RangeChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ChangeEqualizer extends LinearLayout {

    /**
     * Host view taken from setTag (create passes it in); attachToParent adds this view to it.
     */
    private ViewGroup parentView;
    private CrazyView graphView;

    private TextView textOne;
    private TextView textTwo;
    private TextView textThree;
    private TextView textFour;
    private TextView textFive;
    private TextView textSix;
    private TextView textSeven;

    /**
     * Holds point0 to point7 in that order once onFinishInflate has run, so index i is graph point
     * i. resetPoints, setPointsFromValues and setAnimation call get(0) to get(7), so they need
     * inflation to be done first.
     */
    private List<Point> pointList = new ArrayList<>();

    private Point point0 = new Point();
    private Point point1 = new Point();
    private Point point2 = new Point();
    private Point point3 = new Point();
    private Point point4 = new Point();
    private Point point5 = new Point();
    private Point point6 = new Point();
    private Point point7 = new Point();
    /**
     * Targets from the latest prepareAnimation. A running setAnimation chain only keeps going
     * while the array it was given still holds these values.
     */
    private int[] animationTargets = new int[8];

    private AnimationFinishListener animationFinishListener;

    private ArrayList<TextView> labelViews = new ArrayList<>();

    /**
     * Last height reported by the graph. Before the first report it is 0, and prepareAnimation
     * then gives every target 0.
     */
    int graphHeight;

    int graphWidth;

    Context context;
    ParentEqualizerListener parentListener;

    public ChangeEqualizer(Context context,
                           @Nullable AttributeSet attrs) {
        super(context,
                attrs);
        this.context = context;
    }

    /**
     * Inflates with a null root, so the view is not added anywhere yet. The parent goes through
     * setTag into parentView, and the caller must call attachToParent to show it.
     */
    public static ChangeEqualizer create(Context context,
                                         ViewGroup parentView) {
        ChangeEqualizer changeEqualizer = (ChangeEqualizer) LayoutInflater.from(context)
                .inflate(R.layout.view_changeequalizer,
                        null);
        changeEqualizer.setTag(parentView);
        return changeEqualizer;
    }

    /**
     * Lays out evenly spaced x positions with a flat line through the middle. Example: width 750,
     * height 450 gives workingWidth 700 and workingHeight 400, so x is 25, 125, ... 725 and every
     * y is 25 + 200 = 225. The multiplication happens before the division by 7, which keeps
     * rounding per point.
     */
    private void resetPoints(final int width,
                             final int height) {
        int workingHeight = height - 2 * 25;
        int workingWidth = width - 2 * 25;

        for (int i = 0; i < 8; i++) {
            pointList.get(i).x = 25 + (workingWidth * i / 7);
            pointList.get(i).y = 25 + (workingHeight) / 2;
        }

        graphView.setPointList(pointList);
        try {
            graphView.setLineSmoothness(0.2f);
        } catch (NumberFormatException e) {
        }
    }

    /**
     * Each saved string must parse as an int, or Integer.parseInt throws NumberFormatException. A
     * value is read as a percent of workingHeight with no 25 px offset. Example: height 450 and
     * "50" give y = 400 * 50 / 100 = 200. More than eight values would run past the list.
     */
    private void setPointsFromValues(ArrayList<String> valueList,
                                     final int width,
                                     final int height) {
        int workingHeight = height - 2 * 25;
        int workingWidth = width - 2 * 25;
        for (int i = 0; i < valueList.size(); i++) {
            pointList.get(i).x = 25 + (workingWidth * i / 7);
            pointList.get(i).y = workingHeight * Integer.parseInt(valueList.get(i)) / 100;
        }
        // Point 7 is then pinned to x 25 + workingWidth, y 25, whatever the saved list set for it.
        pointList.get(7).set(
                25 + workingWidth,
                25
        );
        graphView.setPointList(pointList);
        try {
            graphView.setLineSmoothness(0.2f);
        } catch (NumberFormatException e) {
        }
        graphView.invalidate();
    }

    /**
     * True while any point's y still differs from its target. Only the first
     * animationTargets.length points are checked.
     */
    private boolean isDifferentFrom(int[] animationTargets) {
        for (int i = 0; i < animationTargets.length; i++) {
            if (animationTargets[i] != pointList.get(i).y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares by value with the field, so a later prepareAnimation that wrote different targets
     * makes this false and stops an older animation chain.
     */
    private boolean matchesTargets(int[] animationTargets) {
        for (int i = 0; i < animationTargets.length; i++) {
            if (animationTargets[i] != this.animationTargets[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Does nothing if the view already has a parent or no host was given, so repeated calls never
     * add it twice.
     */
    public void attachToParent() {
        if (getParent() == null) {
            if (parentView != null) {
                parentView.addView(this);
            }
        }
    }

    /**
     * Each target is (value - minValue) * graphHeight / (maxValue - minValue) in int arithmetic,
     * and maxValue equal to minValue throws ArithmeticException. Example: min -1500, max 1500,
     * graphHeight 400: values[1] = 0 gives 1500 * 400 / 3000 = 200, and values[0] = 300 doubled
     * gives 2100 * 400 / 3000 = 280. values needs at least five entries.
     */
    public void prepareAnimation(int[] values,
                                 int minValue,
                                 int maxValue) {

        // Same numbers as the field, but a separate array. setAnimation keeps this one, so
        // matchesTargets can tell when a newer call has overwritten the field.
        int[] heights;
        heights = new int[8];



        // Points 0 and 1 both use values[0] doubled, points 5 to 7 use values[4] doubled, and
        // points 2 to 4 use values[1] to values[3] undoubled, the bands setBandsFromPoints gives
        // them.
        for(int i=0;i<8;i++) {
            if (i == 0) {
                heights[i] = ((2 * values[i] - minValue) * graphHeight) / (maxValue - minValue);
                animationTargets[i] = (2 * values[i] - minValue) * graphHeight / (maxValue - minValue);
            } else if (i == 1) {
                heights[i] = ((2 * values[0] - minValue) * graphHeight) / (maxValue - minValue);
                animationTargets[i] = (2 * values[0] - minValue) * graphHeight / (maxValue - minValue);
            } else if (i == 5) {
                heights[i] = ((2 * values[4] - minValue) * graphHeight) / (maxValue - minValue);
                animationTargets[i] = (2 * values[4] - minValue) * graphHeight / (maxValue - minValue);
            } else if (i == 6) {
                heights[i] = ((2 * values[4] - minValue) * graphHeight) / (maxValue - minValue);
                // Index 7 is filled here because at i == 7 the loop lands in the else branch,
                // where no inner case matches.
                heights[i + 1] = ((2 * values[4] - minValue) * graphHeight) / (maxValue - minValue);
                animationTargets[i] = (2 * values[4] - minValue) * graphHeight / (maxValue - minValue);
                animationTargets[i + 1] = (2 * values[4] - minValue) * graphHeight / (maxValue - minValue);
            } else {
                if (i == 2) {
                    heights[i] = ((values[i - 1] - minValue) * graphHeight) / (maxValue - minValue);
                    animationTargets[i] = (values[i - 1] - minValue) * graphHeight / (maxValue - minValue);
                } else if (i == 3) {
                    heights[i] = ((values[i - 1] - minValue) * graphHeight) / (maxValue - minValue);
                    animationTargets[i] = (values[i - 1] - minValue) * graphHeight / (maxValue - minValue);
                } else if (i == 4) {
                    heights[i] = ((values[i - 1] - minValue) * graphHeight) / (maxValue - minValue);
                    animationTargets[i] = (values[i - 1] - minValue) * graphHeight / (maxValue - minValue);
                }
            }
        }

        setAnimation(
                heights);
    }

    @Override
    protected void onFinishInflate() {
        // Children are looked up here, after the layout XML is inflated, because the constructor
        // runs before they exist.
        super.onFinishInflate();


        graphView = (CrazyView) findViewById(
                R.id.crv_view_changeequalizer__graph);
        textOne = (TextView) findViewById(R.id.tv_view_changeequalizer__one);
        textTwo = (TextView) findViewById(R.id.tv_view_changeequalizer__two);
        textThree = (TextView) findViewById(R.id.tv_view_changeequalizer__three);
        textFour = (TextView) findViewById(R.id.tv_view_changeequalizer__four);
        textFive = (TextView) findViewById(R.id.tv_view_changeequalizer__five);
        textSix = (TextView) findViewById(R.id.tv_view_changeequalizer__six);
        textSeven = (TextView) findViewById(R.id.tv_view_changeequalizer__seven);

        // Adding the points in order makes list index match point number, which the index-based
        // loops rely on.
        pointList.add(point0);
        pointList.add(point1);
        pointList.add(point2);
        pointList.add(point3);
        pointList.add(point4);
        pointList.add(point5);
        pointList.add(point6);
        pointList.add(point7);

        labelViews.add(textOne);
        labelViews.add(textTwo);
        labelViews.add(textThree);
        labelViews.add(textFour);
        labelViews.add(textFive);
        labelViews.add(textSix);
        labelViews.add(textSeven);

        // When the graph reports its size, the size is stored and all points are laid out again:
        // from saved values if AppDataLoader has any, otherwise flat.
        graphView.setmGetSizeView(new RangeChangeListener() {
            @Override
            public void onRangeChanged(int width,
                                       int height) {
                graphWidth= width;
                graphHeight= height;

                if (AppDataLoader.hasSavedPoints(context)) {
                    ArrayList<String> savedValues = AppDataLoader.loadSavedPoints(
                            context);
                    setPointsFromValues(savedValues,
                            width,
                            height);
                } else {
                    resetPoints(width,
                            height);
                }
            }
        });

        // Stores the graph size and forwards the point list to the parent listener if one is set.
        // The changed point's index is not passed on.
        graphView.setOnPointChangeListener(new PointsChangeListener() {
            @Override
            public void onPointsChanged(List<Point> pointList,
                                        int width,
                                        int height,
                                        int index) {
                graphWidth= width;
                graphHeight= height;
                if (parentListener != null) {
                    parentListener.onPointsChanged(pointList, width, height);
                }
            }

        });
    }

    /**
     * Moves each point one step toward its target and then reposts itself until every point
     * matches or the targets are replaced. Steps, up or down, are 40 px when more than 40 away,
     * 10 px from 10 to 40, and 1 px below 10. Example: y 100 toward 155 goes 140, 150, 151 ... 155.
     */
    public void setAnimation(final int[] animationTargets) {
        // Keeps stepping only while a point is off target and these targets are still the latest.
        // Each call moves every point at most one step.
        if (isDifferentFrom(animationTargets) && matchesTargets(animationTargets)) {
            for (int i = 0; i < animationTargets.length; i++) {
                if (animationTargets[i] > pointList.get(i).y) {
                    if ((animationTargets[i] - pointList.get(i).y) > 40) {
                        pointList.get(i).y += 40;
                    } else {
                        if ((animationTargets[i] - pointList.get(i).y) < 10) {
                            pointList.get(i).y += 1;
                        } else {
                            pointList.get(i).y += 10;
                        }
                    }
                } else if (animationTargets[i] < pointList.get(i).y) {
                    if ((pointList.get(i).y - animationTargets[i]) > 40) {
                        pointList.get(i).y -= 40;
                    } else {
                        if ((pointList.get(i).y - animationTargets[i]) < 10) {
                            pointList.get(i).y -= 1;
                        } else {
                            pointList.get(i).y -= 10;
                        }
                    }
                }
            }
            graphView.setPointList(pointList);
            try {
                graphView.setLineSmoothness(0.2f);
            } catch (NumberFormatException e) {
            }
            graphView.invalidate();
            // The listener gets false after every step, then a single true once the chain stops.
            if(animationFinishListener!=null){
                animationFinishListener.onAnimationStateChanged(false);
            }

            // new Handler() binds to the calling thread's Looper, so the first call must come from
            // a thread that has one, such as the UI thread. Each step is reposted after 1 ms.
            new Handler().postDelayed(
            new Runnable() {
                @Override
                public void run() {
                    setAnimation(
                            animationTargets);
                }
            },
            1);
        }else{
            // Reached when every point sits on its target, and also when a newer prepareAnimation
            // has replaced the targets, so true is sent in both cases.
            if(animationFinishListener!=null){
                animationFinishListener.onAnimationStateChanged(true);
            }
        }


    }

    public void setAnimationFinish(AnimationFinishListener finishListener){
        this.animationFinishListener = finishListener;
    }

    public void setFromChangeEqualizerToViewParentTabEqualizer(
            ParentEqualizerListener viewFromParent) {
        this.parentListener = viewFromParent;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        if (tag instanceof ViewGroup) {
            parentView = (ViewGroup) tag;
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for an unknown color string. The color goes
     * to all seven labels, and the graph is invalidated once per label.
     */
    public void setTextWithOnOffEqualizer(String color) {
        for (TextView label : labelViews) {
            label.setTextColor(Color.parseColor(color));
            graphView.invalidate();
        }
    }

}
