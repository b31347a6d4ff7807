package com.zallaren.tebaknamaartissinetron.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.zallaren.tebaknamaartissinetron.R;

/**
 * The end-of-game message: type 0 praises a good average, type 1 encourages. Back or a tap
 * outside closes it.
 */
public class ResultDialog extends Dialog {

    public ResultDialog(Context context, int type) {
        super(context);
        // Must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_result);
        TextView messageView = (TextView) findViewById(R.id.textViewResultMessage);
        // Any type other than 0 gets the encouraging message.
        messageView.setText(type == 0 ? R.string.result_good : R.string.result_poor);
        setCanceledOnTouchOutside(true);
    }
}
