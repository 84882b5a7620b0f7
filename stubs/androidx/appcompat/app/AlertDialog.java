// Stand-in for androidx.appcompat.app.AlertDialog (appcompat needs its own resources): a dialog with the message
// and one button per set button; a button calls its listener and closes the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends AppCompatDialog {
    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence neutralText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener neutralListener;
        private DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            neutralText = text;
            neutralListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            TextView text = new TextView(context);
            text.setText(message);
            layout.addView(text);
            // Buttons are stacked below the message, positive first. The real AlertDialog lays
            // them out in a row, with the neutral button before the positive one.
            addButton(dialog, layout, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            addButton(dialog, layout, neutralText, neutralListener, DialogInterface.BUTTON_NEUTRAL);
            dialog.setContentView(layout);
            dialog.setOnCancelListener(cancelListener);
            return dialog;
        }

        private void addButton(final AlertDialog dialog, LinearLayout layout, CharSequence label,
                               final DialogInterface.OnClickListener listener, final int which) {
            if (label == null) {
                return;
            }
            Button button = new Button(context);
            button.setText(label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(dialog, which);
                    }
                    dialog.dismiss();
                }
            });
            layout.addView(button);
        }
    }
}
