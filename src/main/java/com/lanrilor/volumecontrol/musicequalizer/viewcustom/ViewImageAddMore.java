/*
 * A tile showing one promoted app's cover image, attached to a container carried in its tag.
 * createInstance inflates a fresh tile on each call and passes the container through the setTag
 * override; addToParent attaches it once. setImageWithUrlSS keeps the item and loads its cover
 * with Glide, and the image's click listener holds this tile. openUrl fires a VIEW intent for a
 * link and, if no activity handles it, opens the store web page instead.
 */
package com.lanrilor.volumecontrol.musicequalizer.viewcustom;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.lanrilor.volumecontrol.musicequalizer.R;
import com.lanrilor.volumecontrol.musicequalizer.model.ItemMoreApp;

public class ViewImageAddMore extends RelativeLayout {

    private ViewGroup parentGroup;
    private Context context;
    private ImageView imageView;
    /**
     * Null until setImageWithUrlSS runs.
     */
    ItemMoreApp item;

    public ViewImageAddMore(Context context) {
        super(context);
        this.context = context;
    }

    public ViewImageAddMore(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public static ViewImageAddMore createInstance(Context context, ViewGroup parent) {
        ViewImageAddMore instance = (ViewImageAddMore) LayoutInflater.from(context).inflate(R.layout.view_image_add_more, null);
        instance.setTag(parent);
        return instance;
    }

    final void openUrl(String url) {

        Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

        // NO_HISTORY keeps the opened activity off the history stack once the user leaves it;
        // NEW_DOCUMENT with MULTIPLE_TASK opens it as a new task each time.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // Only the first launch is guarded; an ActivityNotFoundException from the fallback
            // launch propagates to the caller.
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // Nothing opens the link itself, so the store web page of its app (its id parameter) opens.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + Uri.parse(url).getQueryParameter("id"))));
        }


    }

    public void addToParent() {
        // Guards against adding a view that already has a parent, so repeated calls do nothing.
        if (getParent() == null && parentGroup != null) {
            parentGroup.addView(this);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        imageView = (ImageView) findViewById(R.id.img_view_image_add__more);

        // The listener sits on the image, so taps elsewhere on the tile are not handled by it.
        imageView.setOnClickListener(new ImageAddMoreClickListener(this));
    }

    public void setImageWithUrlSS(ItemMoreApp item) {
        this.item = item;
        // imageView is set only in onFinishInflate, so this needs a tile created by inflation; the
        // application context ties the load to the app rather than to an Activity.
        Glide.with(this.context.getApplicationContext()).load(item.getCover()).into(imageView);

    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);

        if ((tag instanceof ViewGroup)) {
            this.parentGroup = (ViewGroup) tag;
        }
    }

}
