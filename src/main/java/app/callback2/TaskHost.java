package app.callback2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import app.alarm.callbacks.ItemLongClickListener;
import app.screens.ActionClickListener;
import cn.calvomex.www.aodwatch.databinding.CellYfSheetDialogActionBinding;
import cn.calvomex.www.aodwatch.databinding.DialogYfSheetBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * Bottom-sheet menu: an optional title and one row per added entry, then a cancel button. Rows
 * come in three shapes its callers build: {@link Item} (coloured text and a listener), {@link
 * MenuItem} (a title and a click callback, closing the sheet after it) and {@link Option} (a label
 * and a task run with this host; a long press runs its extra action).
 */
public class TaskHost extends BottomSheetDialogFragment {
    /**
     * Null hides the title view; any other value, even an empty one, is shown.
     */
    public String title;
    /**
     * Rows are bound from this list by position, so insertion order is row order.
     */
    public final List<Item> items = new ArrayList<>();

    /** A row; type 0 plain, 1 cancel, 2 action. */
    public static class Item {
        /**
         * Type 1 rows hide the built-in cancel button; type 2 rows left black are drawn in a fixed
         * action colour instead.
         */
        public final int type;
        public String text;
        /**
         * For type 2 rows black counts as "unset", so black text cannot be shown on them.
         */
        public int color = Color.BLACK;
        public boolean bold;
        /** An {@link OptionListener} or a {@link FinishListener}. */
        public Object listener;
        public Action extra;

        public Item(int type) {
            this.type = type;
        }

        public String label() {
            return text;
        }

        /**
         * A listener of neither type, or null, makes the click do nothing.
         */
        public void onClick(TaskHost host, View view) {
            if (listener instanceof OptionListener) {
                ((OptionListener) listener).OptionSelected(host);
            } else if (listener instanceof FinishListener) {
                ((FinishListener) listener).finishTask(host);
            }
        }
    }

    /** A row whose callback runs on click; the sheet closes unless it is marked selected. */
    public static class MenuItem extends Item {
        public String title;
        public boolean selected;
        public TaskListener clickListener;
        public Object tag;

        public MenuItem(int type) {
            super(type);
        }

        @Override
        public String label() {
            return title;
        }

        @Override
        public void onClick(TaskHost host, View view) {
            // Only rows not marked selected ask for the sheet to close after the callback.
            new ActionClickListener(new TaskStep(host), new TaskState(clickListener, !selected)).onClick(view);
        }
    }

    /** A row that runs its task with the host; checked closes the sheet after a long press. */
    public static class Option extends Item {
        public String label;
        public boolean checked;
        public Task action;

        public Option(int type) {
            super(type);
        }

        @Override
        public String label() {
            return label;
        }

        @Override
        public void onClick(TaskHost host, View view) {
            // With no task set, the click does nothing.
            if (action != null) {
                action.execute(host);
            }
        }
    }

    /** Runs with the host when an option is chosen. */
    public interface Task {
        void execute(TaskHost host);
    }

    /** A row's extra action, run on a long press. */
    public interface Action {
        void perform(TaskHost host);
    }

    public interface OptionListener {
        void OptionSelected(TaskHost host);
    }

    public interface FinishListener {
        void finishTask(TaskHost host);
    }

    public interface TaskListener {
        void onTaskClick(TaskHost host);
    }

    /** The host a row's click reaches. */
    public static final class TaskStep {
        public final TaskHost host;

        public TaskStep(TaskHost host) {
            this.host = host;
        }
    }

    /** What a MenuItem click does: its callback, and whether the sheet closes after it. */
    public static final class TaskState {
        public final TaskListener listener;
        public final boolean closeOnClick;

        public TaskState(TaskListener listener, boolean closeOnClick) {
            this.listener = listener;
            this.closeOnClick = closeOnClick;
        }
    }

    /** Click handler of one row. */
    public static final class Clicker implements View.OnClickListener {
        public static final int CLICK_TYPE = 0;
        public final TaskHost host;
        public final Item item;

        public Clicker(TaskHost host, Item item) {
            this.host = host;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            item.onClick(host, v);
        }
    }

    public void addItem(Item item) {
        items.add(item);
    }

    public void addOption(Option option) {
        items.add(option);
    }

    /** A chosen task has started; the menu leaves the screen while it runs. */
    public void begin() {
        // dismissAllowingStateLoss does not throw when the host's state is already saved; the
        // dismissal may then be lost on restore.
        dismissAllowingStateLoss();
    }

    /** A task is done; the menu closes. */
    public void finish() {
        dismissAllowingStateLoss();
    }

    public void close() {
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogYfSheetBinding binding = DialogYfSheetBinding.inflate(LayoutInflater.from(requireContext()));
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), R.style.TgwcDialogStyleTrans);
        dialog.setContentView(binding.getRoot());
        if (title == null) {
            binding.tipView.setVisibility(View.GONE);
        } else {
            binding.tipView.setText(title);
        }
        // A cancel-type row in the list replaces the built-in cancel button, so the sheet never
        // shows both.
        boolean hasCancelRow = false;
        for (Item item : items) {
            if (item.type == 1) hasCancelRow = true;
        }
        binding.cancelBtn.setVisibility(hasCancelRow ? View.GONE : View.VISIBLE);
        // Plain dismiss, unlike begin/finish/close, so it is not allowed after the state is saved.
        binding.cancelBtn.setOnClickListener(v -> dismiss());
        binding.rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rv.setAdapter(new RowAdapter());
        return dialog;
    }

    final class RowAdapter extends RecyclerView.Adapter<RowAdapter.Holder> {
        final class Holder extends RecyclerView.ViewHolder {
            final CellYfSheetDialogActionBinding binding;

            Holder(CellYfSheetDialogActionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(CellYfSheetDialogActionBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Item item = items.get(position);
            holder.binding.actionView.setText(item.label());
            // Only type 2 rows swap default black for the fixed action colour; any other colour is
            // kept as set.
            holder.binding.actionView.setTextColor(item.type == 2 && item.color == Color.BLACK
                    ? Color.parseColor("#007AFF") : item.color);
            holder.binding.actionView.setTypeface(null, item.bold ? Typeface.BOLD : Typeface.NORMAL);
            // Dividers go only between rows, never above the first.
            holder.binding.dividerView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            // Holders are recycled, so the click target is set again on every bind.
            holder.binding.actionView.setOnClickListener(new Clicker(TaskHost.this, item));
            if (item instanceof Option) {
                holder.binding.actionView.setOnLongClickListener(
                        new ItemLongClickListener(new Clicker(TaskHost.this, item), (Option) item));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
