/*
 * Shows a vertical, snapping list of strings and reports the centred string, with its index in the
 * source array, through Callback. The strings come from a string-array resource or from an array
 * passed to updateView. updateView wraps them in SnapEntity objects between two null padding
 * entries, and the adapter binds and styles one row per entry. onScrolled tracks which row the
 * LinearSnapHelper centres, moves the snapped flag to it and posts notifyScrollChanged, which
 * rebinds the rows and calls back. setPickedPosition and setPickedText only set snapPosition and
 * scroll.
 */
package com.telravio.www.tview.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.telravio.www.tview.R;
import com.telravio.www.tview.databinding.CellNumberPickerBinding;

import java.util.LinkedList;
import java.util.List;

public class TViewTextPicker extends RecyclerView {

    /**
     * Styling is fixed at construction from XML. Sizes are pixels, applied with COMPLEX_UNIT_PX.
     */
    private final int itemHeight;
    private final int itemTextColor;
    private final float itemTextSize;
    private final int itemTextColorSelected;
    private final float itemTextSizeSelected;

    /**
     * Index 0 and the last index are null padding rows, so entry k of the source array sits at
     * index k + 1.
     */
    private final List<SnapEntity> snapEntityList = new LinkedList<>();
    /**
     * Holds the adapter position of the last centred row; callers see it as snapPosition - 1.
     */
    private int snapPosition;
    private final LinearLayoutManager layoutManager;
    private final RvAdapter adapter;
    private final LinearSnapHelper snapHelper;
    private Callback callback;

    public TViewTextPicker(Context context) {
        this(context, null);
    }

    private void notifyScrollChanged() {
        adapter.notifyDataSetChanged();
        synchronized (this) {
            // Example: for entities a, b, c the list is null, a, b, c, null. Centring b at index 2
            // reports b with position 1.
            SnapEntity snapEntity = snapEntityList.get(snapPosition);
            if (callback != null && snapEntity != null)
                callback.onTViewTextPicked(snapEntity.value, snapPosition - 1);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) return;
        int centerPosition = layoutManager.getPosition(centerView);
        // Only a change of centre row updates the flags and posts a notification.
        boolean changed = centerPosition != snapPosition;
        if (changed) {
            snapPosition = centerPosition;
            for (int i = 0; i < snapEntityList.size(); i++) {
                SnapEntity snapEntity = snapEntityList.get(i);
                if (snapEntity != null) snapEntity.snapped = snapPosition == i;
            }
        }
        // Posted because RecyclerView rejects adapter notifications made inside a scroll callback.
        if (changed) post(this::notifyScrollChanged);
        super.onScrolled(dx, dy);
    }

    public void setCallback(Callback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    /**
     * Scrolls list index pickedPosition into view without any range check. The snapped flags and
     * the callback are not touched here.
     */
    public void setPickedPosition(int pickedPosition) {
        this.snapPosition = pickedPosition;
        scrollToPosition(this.snapPosition);
    }

    /**
     * Null or empty text is ignored, and text with no match changes nothing. With duplicates, the
     * earliest entry wins. Example: for null, a, b, c, null and the text c, the match is found at
     * i = 3, so snapPosition becomes 2, which is c's index in the source array, and the list
     * scrolls to index 2.
     */
    public void setPickedText(String pickedText) {
        if (pickedText == null || pickedText.isEmpty()) return;
        for (int i = 0; i < snapEntityList.size(); ++i) {
            SnapEntity snapEntity = snapEntityList.get(i);
            if (snapEntity == null) continue;
            if (pickedText.equals(snapEntity.value)) {
                this.snapPosition = i - 1;
                scrollToPosition(this.snapPosition);
                return;
            }
        }
    }

    /**
     * Resources throws if no string array is found for this id.
     */
    public void updateView(int entitiesId) {
        updateView(getContext().getResources().getStringArray(entitiesId));
    }

    public void updateView(String[] entities) {
        // A null array is logged and the current list is kept.
        if (entities == null) {
            Log.e(this.getClass().getSimpleName(), "updateView: parse entitiesId's result is null");
        } else {
            // The selection is reset to the top on every rebuild.
            this.snapPosition = 0;
            this.snapEntityList.clear();
            // An empty array leaves only the two padding entries.
            this.snapEntityList.add(null);
            for (String entity : entities) {
                SnapEntity snapEntity = new SnapEntity();
                snapEntity.value = entity;
                snapEntityList.add(snapEntity);
            }
            this.snapEntityList.add(null);
            adapter.notifyDataSetChanged();
            scrollToPosition(snapPosition);
        }
    }


    public TViewTextPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TViewTextPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Missing attributes fall back to position 0, no entities, 60 px rows, light grey 15 px
        // text and red 20 px selected text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TViewTextPicker, defStyleAttr, 0);
        // The XML pickedPosition is read first and picked again once the entities have loaded,
        // since loading them resets it to 0.
        int pickedPosition = typedArray.getInt(R.styleable.TViewTextPicker_tView_textPicker_pickedPosition, 0);
        snapPosition = pickedPosition;
        int entitiesId = typedArray.getResourceId(R.styleable.TViewTextPicker_tView_textPicker_entities, 0);
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.TViewTextPicker_tView_textPicker_itemHeight, 60);
        itemTextColor = typedArray.getColor(R.styleable.TViewTextPicker_tView_textPicker_itemTextColor, Color.LTGRAY);
        itemTextSize = typedArray.getDimensionPixelSize(R.styleable.TViewTextPicker_tView_textPicker_itemTextSize, 15);
        itemTextColorSelected = typedArray.getColor(R.styleable.TViewTextPicker_tView_textPicker_itemTextColor_selected, Color.RED);
        itemTextSizeSelected = typedArray.getDimensionPixelSize(R.styleable.TViewTextPicker_tView_textPicker_itemTextSize_selected, 20);
        typedArray.recycle();

        setOverScrollMode(OVER_SCROLL_NEVER);

        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        adapter = new RvAdapter();
        setAdapter(adapter);

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // Without an entities attribute, the list stays empty until updateView is called, and
        // snapPosition keeps the XML value.
        if (entitiesId != 0) {
            updateView(entitiesId);
            setPickedPosition(pickedPosition);
        }
    }

    public class RvAdapter extends RecyclerView.Adapter<RvAdapter.RvViewHolder> {

        private RvAdapter() {}

        public class RvViewHolder extends RecyclerView.ViewHolder {

            private final CellNumberPickerBinding views;

            private RvViewHolder(@NonNull CellNumberPickerBinding views) {
                super(views.getRoot());
                this.views = views;
                // Inflating with the parent but without attaching gives the root LayoutParams, and
                // their height is replaced here.
                this.views.getRoot().getLayoutParams().height = itemHeight;
            }

            private void init() {
                // Padding entries get blank text; every other row shows its string, styled by the
                // snapped flag.
                SnapEntity snapEntity = snapEntityList.get(getAdapterPosition());
                if (snapEntity == null) {
                    views.getRoot().setText("");
                    return;
                }
                views.getRoot().setText(snapEntity.value);
                if (snapEntity.snapped) {
                    views.getRoot().setTextColor(itemTextColorSelected);
                    views.getRoot().setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSizeSelected);
                } else {
                    views.getRoot().setTextColor(itemTextColor);
                    views.getRoot().setTextSize(TypedValue.COMPLEX_UNIT_PX, itemTextSize);
                }
            }
        }

        @Override
        public int getItemCount() {
            return snapEntityList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RvViewHolder holder, int position) {
            holder.init();
        }

        @NonNull
        @Override
        public RvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            CellNumberPickerBinding binding = CellNumberPickerBinding.inflate(inflater, parent, false);
            return new RvViewHolder(binding);
        }
    }

    /**
     * Represents one selectable string; snapped marks the centred row.
     */
    public static class SnapEntity {
        private String value;
        private boolean snapped = false;

        private SnapEntity() {}
    }

    /**
     * position is the string's index in the array given to updateView, not the adapter position.
     */
    public interface Callback {
        public void onTViewTextPicked(String value, int position);
    }

}
