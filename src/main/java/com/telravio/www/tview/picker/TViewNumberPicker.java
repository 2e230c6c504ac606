/*
 * Shows a vertical, snapping list of the integers from minNumber to maxNumber, styles the centred
 * row as selected and reports its value through Callback. updateView builds snapEntityList with a
 * null padding entry at each end, and the adapter binds one row per entry. As the list scrolls,
 * onScrolled asks the LinearSnapHelper which child is centred, moves the snapped flag to it and
 * posts notifyScrollChanged, which rebinds every row and calls the callback. The setters only
 * store values: min, max and number take effect at the next updateView, and colours and sizes take
 * effect at the next bind.
 */
package com.telravio.www.tview.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.telravio.www.tview.R;
import com.telravio.www.tview.databinding.CellNumberPickerBinding;

import java.util.LinkedList;
import java.util.List;

public class TViewNumberPicker extends RecyclerView {

    private int maxNumber;
    private int minNumber;
    private int number;
    /**
     * Row height in pixels, applied to each row as it is created; being final, only the XML
     * attribute can set it.
     */
    private final int itemHeight;
    private int itemTextColor;
    /**
     * Both text sizes are pixels, because the rows apply them with COMPLEX_UNIT_PX.
     */
    private float itemTextSize;
    private int itemTextColorSelected;
    private float itemTextSizeSelected;

    /**
     * Holds one entry per adapter position; each null entry is a blank padding row.
     */
    private final List<SnapEntity> snapEntityList = new LinkedList<>();
    /**
     * Holds the adapter position of the row last found at the centre by onScrolled.
     */
    private int snapPosition = 0;
    private final LinearLayoutManager layoutManager;
    private final RvAdapter adapter;
    private final LinearSnapHelper snapHelper;
    private Callback callback;

    public TViewNumberPicker(Context context) {
        this(context, null);
    }

    /**
     * Runs as posted from onScrolled. Rebinding every row lets each one restyle from its snapped
     * flag before the callback receives the new value.
     */
    private void notifyScrollChanged() {
        adapter.notifyDataSetChanged();
        synchronized (this) {
            // The callback reads snapEntityList.get(snapPosition).value. If a padding cell is the
            // centre view, that entry is null and no callback is made.
            SnapEntity snapEntity = snapEntityList.get(snapPosition);
            if (callback != null && snapEntity != null)
                callback.onTViewNumberPicked(snapEntity.value);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        // Returns null when nothing is laid out, and then even super.onScrolled is skipped.
        View centerView = snapHelper.findSnapView(layoutManager);
        if (centerView == null) return;
        int centerPosition = layoutManager.getPosition(centerView);
        // Only a change of centre row touches the flags, so scrolling within the same row changes
        // nothing.
        boolean changed = centerPosition != snapPosition;
        if (changed) {
            snapPosition = centerPosition;
            // Afterwards only the entry at snapPosition is snapped; padding entries stay null.
            for (int i = 0; i < snapEntityList.size(); i++) {
                SnapEntity snapEntity = snapEntityList.get(i);
                if (snapEntity != null) snapEntity.snapped = snapPosition == i;
            }
        }
        // Posted rather than called directly, because RecyclerView rejects adapter notifications
        // made inside a scroll callback.
        if (changed) post(this::notifyScrollChanged);
        super.onScrolled(dx, dy);
    }

    public void setCallback(Callback callback) {
        synchronized (this) {
            this.callback = callback;
        }
    }

    public void setItemTextColor(@ColorInt int itemTextColor) {
        this.itemTextColor = itemTextColor;
    }

    public void setItemTextColorSelected(@ColorInt int itemTextColorSelected) {
        this.itemTextColorSelected = itemTextColorSelected;
    }

    public void setItemTextSize(float itemTextSize) {
        this.itemTextSize = itemTextSize;
    }

    public void setItemTextSizeSelected(float itemTextSizeSelected) {
        this.itemTextSizeSelected = itemTextSizeSelected;
    }

    /**
     * Stores the bound only; call updateView to rebuild the rows with it.
     */
    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    /**
     * If the value lies outside min..max, the next updateView snaps no entry and leaves
     * snapPosition at 0.
     */
    public void setNumber(int number) {
        this.number = number;
    }

    /**
     * Example: for min 0, max 3 and number 2, the list is null, 0, 1, 2, 3, null. The entry for 2
     * sits at index 3 and is flagged as snapped. snapPosition becomes 2, one less than that index,
     * and the list scrolls to index 2.
     */
    public void updateView() {
        this.snapPosition = 0;
        this.snapEntityList.clear();
        // one empty cell before and after the number range
        for (int i = minNumber - 1; i <= maxNumber + 1; ++i) {
            if (i < minNumber || i > maxNumber) {
                snapEntityList.add(null);
                continue;
            }
            SnapEntity snapEntity = new SnapEntity();
            snapEntity.value = i;
            if (snapEntity.value == number) {
                snapEntity.snapped = true;
                this.snapPosition = i - minNumber;
            }
            snapEntityList.add(snapEntity);
        }
        adapter.notifyDataSetChanged();
        scrollToPosition(this.snapPosition);
    }


    public TViewNumberPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TViewNumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes missing from XML fall back to a range of 0..3, number 0, a 60 px row height,
        // light grey 15 px text and red 20 px selected text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TViewNumberPicker, defStyleAttr, 0);
        maxNumber = typedArray.getInt(R.styleable.TViewNumberPicker_tView_numberPicker_maxNumber, 3);
        minNumber = typedArray.getInt(R.styleable.TViewNumberPicker_tView_numberPicker_minNumber, 0);
        number = typedArray.getInt(R.styleable.TViewNumberPicker_tView_numberPicker_number, 0);
        itemHeight = typedArray.getDimensionPixelSize(R.styleable.TViewNumberPicker_tView_numberPicker_itemHeight, 60);
        itemTextColor = typedArray.getColor(R.styleable.TViewNumberPicker_tView_numberPicker_itemTextColor, Color.LTGRAY);
        itemTextSize = typedArray.getDimensionPixelSize(R.styleable.TViewNumberPicker_tView_numberPicker_itemTextSize, 15);
        itemTextColorSelected = typedArray.getColor(R.styleable.TViewNumberPicker_tView_numberPicker_itemTextColor_selected, Color.RED);
        itemTextSizeSelected = typedArray.getDimensionPixelSize(R.styleable.TViewNumberPicker_tView_numberPicker_itemTextSize_selected, 20);
        typedArray.recycle();

        setOverScrollMode(View.OVER_SCROLL_NEVER);

        layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        adapter = new RvAdapter();
        setAdapter(adapter);

        snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(this);

        // Runs last because it needs the adapter for notifyDataSetChanged and the layout manager
        // for scrollToPosition.
        updateView();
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
                // A padding entry gets blank text but keeps the colour and size from the row's
                // last binding.
                SnapEntity snapEntity = snapEntityList.get(getAdapterPosition());
                if (snapEntity == null) {
                    views.getRoot().setText("");
                    return;
                }
                views.getRoot().setText(String.valueOf(snapEntity.value));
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
     * Represents one selectable number; snapped is true only for the entry in the centred row.
     */
    public static class SnapEntity {
        private int value;
        private boolean snapped = false;

        private SnapEntity() {}
    }

    /**
     * Receives the centred value each time the centre moves to a row that is not padding.
     */
    public interface Callback {
        public void onTViewNumberPicked(int value);
    }

}
