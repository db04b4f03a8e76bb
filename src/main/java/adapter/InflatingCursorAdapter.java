package adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * An abstract cursor adapter that inflates its views from a layout resource
 *
 */
public abstract class InflatingCursorAdapter extends BaseCursorAdapter {
	/** Layout id */
	private int layoutId;
	/** Drop-down layout id */
	private int dropDownLayoutId;

	/** The inflater to get view contents from */
	private  LayoutInflater inflater;

	/**
	 * Create a new adapter
	 * @param context - the context
	 * @param layout - the layout id
	 * @param cursor - the cursor
	 * @param autoRequery - whether or not to auto-requery the cursor
	 */
	public InflatingCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
		// The same layout is used for item and drop-down views until a subclass changes the
		// drop-down id.
		super(context, cursor, autoRequery);
		layoutId = layout;
		dropDownLayoutId = layout;
		// The inflater is fetched once here and reused for every view.
		inflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Inflates a new item view from the layout
	 */
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// Passing false attaches nothing to parent; the adapter's list adds the view, while parent
		// still supplies layout parameters.
		return inflater.inflate(layoutId, parent, false);
	}

	/**
	 * Inflates a new drop-down view from the drop-down layout
	 */
	@Override
	public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
		return inflater.inflate(dropDownLayoutId, parent, false);
	}

}
