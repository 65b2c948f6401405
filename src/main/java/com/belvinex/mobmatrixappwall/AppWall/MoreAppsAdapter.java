/*
 * Builds each row of a RecyclerView list of apps entirely in code: a white, clickable card with an
 * image area above a title area. The screen size is read once in the constructor, and each new row
 * takes its pixel heights, margins and text size from bands of that screen height.
 * onCreateViewHolder fills the shared cardView, cardParams, imageParams and titleParams fields and
 * then constructs a ViewHolder, whose constructor reads those same fields to build and attach the
 * row's child views, so that order must hold. onBindViewHolder then sets the app name and loads
 * the app icon with Picasso.
 */
package com.belvinex.mobmatrixappwall.AppWall;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvinex.mobmatrixappwall.model.Apps;
import com.belvinex.mobmatrixappwall.rest.urls.BitmapCreater;
import com.belvinex.mobmatrixappwall.rest.urls.MyUrls;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * This class is a list adapter for more apps cards/ Rows.
 * 
 */
public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

	/**
	 * Backing data, indexed directly by adapter position; a null list is treated as empty by
	 * getItemCount.
	 */
	private List<Apps> homeList;
	
	// Activity context
	Activity activity;

	// LayoutInflater
	private LayoutInflater inflater;

	// CardView
	CardView cardView;

	// RelativeParams
	RelativeLayout.LayoutParams titleParams;

	// LinearParams
	LinearLayout.LayoutParams cardParams, imageParams;

	// Existing App
	Apps currentApp;
	/**
	 * Pixel size of the default display, captured once at construction, so later size or
	 * orientation changes are not seen by this adapter.
	 */
	int screenWidth, screenHeight;

	/**
	 * Constructor for initializing needed data
	 * 
	 * @param activity
	 *            Activity context
	 * @param homeList
	 *            List of data
	 */
	public MoreAppsAdapter(Activity activity, List<Apps> homeList) {
		this.activity = activity;
		Display display = this.activity.getWindowManager().getDefaultDisplay();
		Point point = new Point();
		display.getSize(point);
		screenWidth = point.x;
		screenHeight = point.y;
		this.homeList = homeList;
		this.inflater = LayoutInflater.from(activity);
	}

	/**
	 * Create view holder based on context
	 * 
	 * @param parent
	 *            ViewGroup
	 * @param viewType
	 *            int
	 * @return ViewHolder
	 */
	@Override
	public MoreAppsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// cardView and the three params fields are overwritten for every new row and then read by
		// the ViewHolder constructor, so they describe only the row being created at that moment.
		cardView = new CardView(activity);

		// Heights are raw pixels chosen by screen height, e.g. a 1080x1920 portrait screen has
		// height 1920 and falls in the 1520 to 1980 band: a 450px card with a 300px image.
		if (screenHeight <= 900) {
			cardParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 230);
			cardParams.setMargins(5, 5, 5, 5);
			imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 135);
			imageParams.setMargins(3, 3, 3, 3);
			titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(5, 5, 5, 5);
		} else if (screenHeight > 900 && screenHeight <= 1280) {
			cardParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 290);
			cardParams.setMargins(8, 8, 8, 8);
			imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 200);
			imageParams.setMargins(3, 3, 3, 3);
			titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(8, 8, 8, 8);
		} else if (screenHeight > 1280 && screenHeight <= 1520) {
			cardParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 410);
			cardParams.setMargins(12, 12, 12, 12);
			imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 280);
			imageParams.setMargins(5, 5, 5, 5);
			titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(12, 12, 12, 12);
		} else if (screenHeight > 1520 && screenHeight <= 1980) {
			cardParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 450);
			cardParams.setMargins(12, 12, 12, 12);
			imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 300);
			imageParams.setMargins(5, 5, 5, 5);
			titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(12, 12, 12, 12);
		} else {
			cardParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 480);
			cardParams.setMargins(12, 12, 12, 12);
			imageParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 300);
			imageParams.setMargins(5, 5, 5, 5);
			titleParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			titleParams.setMargins(12, 12, 12, 12);
		}
		// Gravity is applied only to the card; the margins and height were already fixed by the
		// branch above.
		cardParams.gravity = Gravity.CENTER_VERTICAL;

		cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
		cardView.setClickable(true);
		cardView.setFocusable(true);
		cardView.setLayoutParams(cardParams);
		return new ViewHolder(cardView);

	}

	/**
	 * @param holder
	 *            ViewHolder
	 * @param position
	 *            int
	 */
	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		// currentApp is a shared field, so it only holds the most recently bound item.
		currentApp = homeList.get(position);
		holder.title.setText(currentApp.getApp_name());
		// A new placeholder bitmap and drawable are built on every bind rather than being shared
		// across rows.
		Bitmap placeholder = BitmapCreater.images(MyUrls.loading);
		final BitmapDrawable drawable = new BitmapDrawable(activity.getResources(),
				placeholder);
		// The same drawable serves as both the placeholder and the error image, so a failed icon
		// load keeps showing the loading image.
		Picasso.with(activity).load(currentApp.getApp_icon()).placeholder(drawable).error(drawable).into(holder.icon);
	}

	/**
	 * Get total count
	 * 
	 * @return int
	 */
	@Override
	public int getItemCount() {
		// Guards against a null list, reporting zero rows.
		return (null == homeList) ? 0 : homeList.size();
	}

	/**
	 * Inner, non-static class, because the constructor needs the outer activity, cardView,
	 * imageParams and titleParams fields set just before it by onCreateViewHolder.
	 */
	class ViewHolder extends RecyclerView.ViewHolder {

		/**
		 * Vertical root of the row: the icon layout is added first and the title container second,
		 * giving image above text.
		 */
		LinearLayout container = new LinearLayout(activity);
		ImageView icon;
		TextView title;

		public ViewHolder(View itemView) {
			super(itemView);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
			container.setOrientation(LinearLayout.VERTICAL);
			params.gravity = Gravity.CENTER;
			container.setLayoutParams(params);
			// icon layout params
			RelativeLayout layout = new RelativeLayout(activity);
			RelativeLayout.LayoutParams imgLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			imgLayout.addRule(RelativeLayout.RIGHT_OF);
			layout.setGravity(Gravity.CENTER_HORIZONTAL);
			layout.setLayoutParams(imgLayout);
			icon = new ImageView(activity);
			icon.setScaleType(ImageView.ScaleType.FIT_XY);
			// imageParams is the instance created for this row in onCreateViewHolder, so changing
			// its gravity here affects only this row.
			imageParams.gravity = Gravity.CENTER_HORIZONTAL;
			icon.setLayoutParams(imageParams);
			layout.addView(icon);

			// Title Text Layout params
			RelativeLayout txtContainer = new RelativeLayout(activity);
			RelativeLayout.LayoutParams txtContainerParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			txtContainerParams.setMargins(3, 0, 3, 8);
			// Pins the title block to the bottom of its own RelativeLayout, with an 8px bottom
			// margin.
			txtContainerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			txtContainer.setLayoutParams(txtContainerParams);
			title = new TextView(activity);
			// Centers the title inside txtContainer; this rule is added to the fresh titleParams
			// of this row.
			titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			title.setGravity(Gravity.CENTER);
			title.setTextColor(Color.parseColor("#717171"));
			title.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);
			title.setSingleLine(false);
			title.setMaxLines(3);
			// Caps the title at 50 characters and at most 3 lines, so long app names are cut
			// rather than growing the card.
			title.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
					50) });
			title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			title.setLayoutParams(titleParams);
			// Text size uses its own bands, with cut points at 800 and 1920 instead of the 900 and
			// 1980 used for card sizes; e.g. height 1920 gives 13, and any height above 1280 gives
			// 13 as well.
			if (screenHeight <= 800) {
				title.setTextSize(11.5f);
			} else if (screenHeight > 800 && screenHeight <= 1280) {
				title.setTextSize(12.5f);
			} else if (screenHeight > 1280 && screenHeight <= 1920) {
				title.setTextSize(13f);
			} else {
				title.setTextSize(13f);
			}
			txtContainer.addView(title);
			container.addView(layout);
			container.addView(txtContainer);
			// Attaching to cardView finishes the row; the card passed in as itemView is this same
			// object.
			cardView.addView(container);
		}

	}
}
