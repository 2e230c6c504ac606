package app.callback2;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telravio.www.tview.app.dialog.TDialog;

import cn.calvomex.www.aodwatch.databinding.CellYfSheetDialogActionBinding;
import cn.calvomex.www.aodwatch.databinding.DialogYfSheetBinding;
import cn.calvomex.www.aodwatch.test.R;

/**
 * The app's dialog base (the type a screen keeps in DeviceActivity.dialog), carrying a text tag.
 * Built from an {@link ActionSheetBuilder} it is a bottom sheet: the builder's view on top, one
 * confirm action in the builder's colour (calls the builder's listener with BUTTON_POSITIVE) and a
 * cancel button.
 */
public class ActionSheetDialog<VB extends ViewBinding> extends TDialog<VB> implements TextSource {
    public ActionSheetBuilder builder;
    public String tag;
    /** Whether a tap on the dialog's dimmed area closes it; follows setCancelable. */
    public boolean autoDismiss = true;

    public ActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * VB is erased at runtime, so the binding class is passed explicitly. The builder path always
     * uses the sheet layout, which is why show() types the result with DialogYfSheetBinding.
     */
    @SuppressWarnings("unchecked")
    ActionSheetDialog(ActionSheetBuilder builder) {
        super(builder.context);
        this.builder = builder;
        setVbClass((Class<VB>) (Class<?>) DialogYfSheetBinding.class);
        // Goes through the override below, so autoDismiss follows builder.cancelable.
        setCancelable(builder.cancelable);
    }

    /**
     * Keeps autoDismiss in step with the platform flag, including for subclasses that call
     * setCancelable(false) in their constructor.
     */
    @Override
    public void setCancelable(boolean flag) {
        super.setCancelable(flag);
        autoDismiss = flag;
    }

    @Override
    public String getText() {
        return tag;
    }

    @Override
    public void onBeforeViewBinding() {
        // Window features must be requested before content is added, so this has to run before the
        // binding's view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onAfterViewBinding() {
        Window window = getWindow();
        // Transparent so that only the layout's own background shows.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Without a builder (the alert subclasses), the window covers the whole screen and the
        // layout draws its own card and outside area.
        if (builder == null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This cast holds only in the builder path, where the binding class was set to
        // DialogYfSheetBinding.
        DialogYfSheetBinding sheet = (DialogYfSheetBinding) vb;
        if (builder.tip == null) {
            sheet.tipView.setVisibility(android.view.View.GONE);
        } else {
            sheet.tipView.setText(builder.tip);
        }
        if (builder.view != null) {
            // Index 0 puts the builder's content above the tip, the action and cancel. A view that
            // already has a parent cannot be added, so one builder view serves only one shown
            // sheet.
            sheet.getRoot().addView(builder.view.getRoot(), 0);
        }
        sheet.rv.setLayoutManager(new LinearLayoutManager(getContext()));
        sheet.rv.setAdapter(new ActionAdapter());
        sheet.cancelBtn.setOnClickListener(new DialogButtonListener(this, 1));
    }

    /** The single confirm action of the sheet. */
    final class ActionAdapter extends RecyclerView.Adapter<ActionAdapter.Holder> {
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
            // When no action text is given, the confirm row reads R.string.sure.
            holder.binding.actionView.setText(builder.action != null ? builder.action
                    : getContext().getString(R.string.sure));
            holder.binding.actionView.setTextColor(builder.color);
            // With only one row there is nothing to separate.
            holder.binding.dividerView.setVisibility(android.view.View.GONE);
            holder.binding.actionView.setOnClickListener(new DialogButtonListener(ActionSheetDialog.this, 2));
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /** Collects what the sheet shows; show() builds and shows it. */
    public static class ActionSheetBuilder {
        public final Context context;
        public ViewBinding view;
        public String tip;
        public String action;
        /**
         * By default a tap outside or Back closes the sheet.
         */
        public boolean cancelable = true;
        public int color = Color.BLACK;
        public DialogInterface.OnClickListener listener;

        public ActionSheetBuilder(Context context) {
            this.context = context;
        }

        /**
         * Returns the dialog so the caller can dismiss it later.
         */
        public ActionSheetDialog<DialogYfSheetBinding> show() {
            ActionSheetDialog<DialogYfSheetBinding> dialog = new ActionSheetDialog<>(this);
            dialog.show();
            return dialog;
        }
    }

    /** Receives the binding of a sheet's content. */
    public interface ActionSheetCallback<VB extends ViewBinding> {
        void onResult(VB binding);
    }
}
