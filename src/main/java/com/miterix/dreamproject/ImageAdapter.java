/*
 * Feeds HomeScreen's category grid with twelve cells, each a new ImageView showing one drawable;
 * the item is that drawable's resource id and the item id is the position itself.
 */
package com.miterix.dreamproject;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The 12 cells of HomeScreen's grid, one image a category.
 */
public class ImageAdapter extends BaseAdapter {

	private Context mContext;

	// In the order of HomeScreen's categories array, which a tapped cell's position indexes.
	private Integer[] mThumbIds = { R.drawable.ic_awards, R.drawable.ic_gk,
			R.drawable.ic_science, R.drawable.ic_sports, R.drawable.ic_const,
			R.drawable.ic_dates, R.drawable.ic_eco, R.drawable.ic_geo,
			R.drawable.ic_hist, R.drawable.ic_inv, R.drawable.ic_pandp,
			R.drawable.ic_books };

	public ImageAdapter(Context c) {
		mContext = c;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed resource id, so the grid's item at position 2 is ic_science.
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a new view on every call and leaves convertView unused, so no recycled image ever
		// needs resetting.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(mThumbIds[position]);
		return imageView;
	}

}
