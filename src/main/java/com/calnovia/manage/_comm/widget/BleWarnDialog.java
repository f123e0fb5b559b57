/*
 * Shows a warning dialog with left and right text options that report to an ItemClickListener as
 * positions 0 and 1, passing the content view and a null second argument. It extends the platform
 * Dialog directly, inflating its own layout and sizing itself to four fifths of the screen width.
 * It cannot be cancelled, and nothing in the class dismisses it.
 */
package com.calnovia.manage._comm.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.listener.ItemClickListener;
import com.nnccom.manage.R;

public class BleWarnDialog extends Dialog {

    private final View contentView;
    @Bind( R.id.tv_left )
    TextView tvLeft;
    @Bind( R.id.tv_right )
    TextView tvRight;
    private ItemClickListener listener;

    public BleWarnDialog(Context context) {
        super( context, R.style.CommDialog_transparency );

        contentView = LayoutInflater.from( context ).inflate( R.layout.dialog_ble_warn, null );
        ButterKnife.bind( this, contentView );
        setContentView( contentView );

        // Four fifths of the screen width, for example 864 px on a 1080 px screen, with the height
        // following the content.
        getWindow().setLayout( AppConfig.screenWidth * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT );
        // One shared handler picks the index by comparing the clicked view; the local name shadows
        // the field, hence BleWarnDialog.this.listener, which is read at click time, so
        // setListener may come after construction.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(BleWarnDialog.this.listener!=null){
                    if(v==tvLeft)
                        BleWarnDialog.this.listener.onItemClick( contentView, null, 0 );
                    else if(v==tvRight)
                        BleWarnDialog.this.listener.onItemClick( contentView, null, 1 );
                }
            }
        };

        tvLeft.setOnClickListener( listener );
        tvRight.setOnClickListener( listener );

        // The back key does not close the dialog either, so only the caller can dismiss it.
        setCancelable( false );
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
