/*
 * Builds pages of app promotion cards for a ViewPager, three apps per page. Each MoreAppTriple
 * added becomes one page. instantiateItem inflates the layout, loads icons with Glide, fills names
 * and descriptions, wires one click listener per slot, and records the page's card layout so
 * CardScaleListener can scale it. The listeners call back into openUrl with their own slot's link.
 */
package com.lanrilor.volumecontrol.musicequalizer.moreapp;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanrilor.volumecontrol.musicequalizer.R;

import java.util.ArrayList;
import java.util.List;

public class MoreAppPagerAdapter extends PagerAdapter implements CardProvider {
    private Context context;
    private List<MoreAppTriple> apps;
    /**
     * Kept the same length as apps and indexed by page. An entry is null until its page is
     * instantiated and again after it is destroyed, so callers of getCardView must handle null.
     */
    private List<LinearLayout> cardViews;
    private float scrollOffset;

    public MoreAppPagerAdapter(Context context) {
        this.context = context;
        apps = new ArrayList();
        cardViews = new ArrayList();
    }

    /**
     * First tries to open the link in a separate task that is kept out of history. If no activity
     * matches, the store web page of the link's app (its id parameter) opens instead.
     */
    void openUrl(String url) {
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            context.startActivity(intent);

        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + Uri.parse(url).getQueryParameter("id"))));

        }
    }

    public float getScrollOffset() {
        return this.scrollOffset;
    }

    public LinearLayout getCardView(int position) {
        // A position outside the added items throws from List.get rather than returning null.
        return this.cardViews.get(position);
    }

    public void addItem(MoreAppTriple app) {
        // The null placeholder keeps cardViews aligned with apps, so set() in instantiateItem and
        // destroyItem always has a slot to replace.
        this.cardViews.add(null);
        this.apps.add(app);
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
        this.cardViews.set(position, null);
    }

    @Override
    public int getCount() {
        return this.apps.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        // The view is inflated without attaching and then added explicitly, because the pager
        // expects instantiateItem to add the page to the container itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter, viewGroup, false);
        viewGroup.addView(view);
        ImageView iconOne = (ImageView) view.findViewById(R.id.img_adapter_viewpager__icon_one);
        TextView titleOne = (TextView) view.findViewById(R.id.tv_adapter_viewpager__title_one);
        TextView infoOne = (TextView) view.findViewById(R.id.tv_adapter_viewpager__des_one);
        ImageView iconTwo = (ImageView) view.findViewById(R.id.img_adapter_viewpager__icon_two);
        TextView titleTwo = (TextView) view.findViewById(R.id.tv_adapter_viewpager__title_two);
        TextView infoTwo = (TextView) view.findViewById(R.id.tv_adapter_viewpager__des_two);
        ImageView iconThree = (ImageView) view.findViewById(R.id.img_adapter_viewpager__icon_three);
        TextView titleThree = (TextView) view.findViewById(R.id.tv_adapter_viewpager__title_three);
        TextView infoThree = (TextView) view.findViewById(R.id.tv_adapter_viewpager__des_three);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.cardView);
        RelativeLayout clickOne = (RelativeLayout) view.findViewById(R.id.rlt_adapter_more_app__click_one);
        RelativeLayout clickTwo = (RelativeLayout) view.findViewById(R.id.rlt_adapter_more_app__click_two);
        RelativeLayout clickThree = (RelativeLayout) view.findViewById(R.id.rlt_adapter_more_app__click_three);
        MoreAppTriple triple = this.apps.get(position);
        // With a null triple the page stays blank, has no listeners, and its card slot stays null.
        if (triple != null) {
            // The application context keeps these image loads from being bound to the lifecycle of
            // the hosting activity.
            Glide.with(this.context.getApplicationContext()).load(triple.getIcon1()).into(iconOne);
            Glide.with(this.context.getApplicationContext()).load(triple.getIcon2()).into(iconTwo);
            Glide.with(this.context.getApplicationContext()).load(triple.getIcon3()).into(iconThree);
            titleOne.setText(triple.getName1());
            titleTwo.setText(triple.getName2());
            titleThree.setText(triple.getName3());
            infoOne.setText(triple.getInfo1());
            infoTwo.setText(triple.getInfo2());
            infoThree.setText(triple.getInfo3());
            clickOne.setOnClickListener(new FirstLinkClickListener(this, triple));
            clickTwo.setOnClickListener(new SecondLinkClickListener(this, triple));
            clickThree.setOnClickListener(new ThirdLinkClickListener(this, triple));

            this.cardViews.set(position, linearLayout);
        }
        return view;
    }

    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own view, so an identity comparison is enough.
        return view == object;
    }
}
