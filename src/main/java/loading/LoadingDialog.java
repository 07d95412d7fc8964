/*
 * Builds a progress dialog in code, with no layout file: a FrameLayout in the builder's background
 * colour holds an indeterminate ProgressBar tinted with its foreground colour. The builder only
 * holds values, so its fields must be set before the dialog is constructed, and later changes
 * don't reach the dialog.
 */
package loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A dialog with a spinner of the builder's size and colour on a box of its background colour.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(LoadingDialogBuilder builder, DialogInterface.OnCancelListener cancelListener) {
        super(builder.context);
        ProgressBar spinner = new ProgressBar(builder.context);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(builder.foregroundColor));
        FrameLayout box = new FrameLayout(builder.context);
        box.setBackgroundColor(builder.backgroundColor);
        // Width and height both take size, in pixels, so the spinner is square.
        box.addView(spinner, new FrameLayout.LayoutParams(builder.size, builder.size));
        setContentView(box);
        setOnCancelListener(cancelListener);
    }

    public static class LoadingDialogBuilder {

        public final Context context;
        public int size;
        public int foregroundColor;
        public int backgroundColor;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }
    }
}
