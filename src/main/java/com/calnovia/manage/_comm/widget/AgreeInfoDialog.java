/*
 * Shows a consent dialog: two fixed paragraphs with the app name inserted, and a third line whose
 * bracketed titles become tappable links that open WebViewActivity with a page address taken from
 * string resources. The left and right buttons report to the OnDialogButtonListener given through
 * setListener as index 0 and 1, passing the whole content view; with no listener set, a tap does
 * nothing. Tapping outside the dialog does not close it.
 */
package com.calnovia.manage._comm.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovia.manage._comm.activity.WebViewActivity;
import com.calnovia.manage._comm.app.AppConfig;
import com.calnovia.manage._comm.base.BaseDialog;
import com.calnovia.manage._comm.listener.OnDialogButtonListener;
import com.calnovia.manage._comm.utils.StringUtils;
import com.nnccom.manage.R;

public class AgreeInfoDialog extends BaseDialog {
    private OnDialogButtonListener  listener;

    @Bind( R.id.common_title )
    TextView commonTitle;
    @Bind( R.id.left_btn )
    Button leftBtn;
    @Bind( R.id.right_btn )
    Button rightBtn;
    @Bind( R.id.common_content )
    TextView commonContent;
    @Bind( R.id.common_content1 )
    TextView commonContent1;
    @Bind( R.id.common_content2 )
    TextView commonContent2;

    public AgreeInfoDialog(final Context context) {
        super( context, R.style.CommDialog_transparency );
        final View view=inflater.inflate( R.layout.dialog_agree_info,null );
        ButterKnife.bind( this,view );
        setContentView( view );

        // Three quarters of the screen width wide, with the height following the content.
        getWindow().setLayout( AppConfig.screenWidth*3/4,ViewGroup.LayoutParams.WRAP_CONTENT);

        String appName= context.getResources().getString( com.nnccom.manage.R.string.app_name);
        setCanceledOnTouchOutside( false );
        String  content1="亲爱的用户，感谢您信任并使用"+appName+"！为了更好的保护您的权益，在此为您介绍在服务的过程中我们将如何规范安全地收集、存储、保护、使用及对外提供您的消息，请您充分了解：";
        String content2="为了保障APP稳定运行或提供服务，"+appName+"APP需要向您申请必要的手机权限，包括读取电话状态权限（用于识别设备以便完成安全风控）、存储权限（用于上传文件的操作）以及隐私协议中所列举的其他使用具体功能时所需申请的权限类型。当您开启权限后，"+appName+"APP才会收集必要的信息。";
        commonContent1.setText( content1 );

        commonContent2.setText( content2 );

        String content=StringUtils.toHalfWidth( "更多详情，敬请查阅《用户协议》和《隐私政策》，请您在点击同意之前仔细阅读并充分理解相关条款。" );

        // Positions are taken from the string actually shown, after toHalfWidth; start and end
        // cover the first 《…》 pair, the plus one bringing the closing bracket inside the span, and
        // secondStart looks past start for the next 《.
        int start=content.indexOf( "《" );
        int end=content.indexOf( "》" )+1;
        int secondStart=content.indexOf( "《",start+1 );

        // Read into final locals so the click handlers below can use them.
        final String stUser=this.context.getResources().getString( R.string.h5_app_user_service );
        final String stPrivacy=this.context.getResources().getString( R.string.h5_app_user_privacy );

        final SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(content);
        // If the first pair ran from index 9 to index 14, end would be 15, and this span would
        // cover indexes 9 through 14, brackets included.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent=new Intent( context, WebViewActivity.class );
                intent.putExtra("urlData", stUser);
                intent.putExtra("title", "用户协议");
                context.startActivity( intent );
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commonContent.setText( spannableString );
        // The colour span covers the same range as the link, so only the clickable text is drawn
        // in blue.
        spannableString.setSpan( new ForegroundColorSpan( context.getResources().getColor( R.color.blue_text ) ), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        // Without LinkMovementMethod, a TextView does not pass taps to ClickableSpan.
        commonContent.setMovementMethod(LinkMovementMethod.getInstance());
        commonContent.setText(spannableString);

        // The second link is added only if a second 《 was found; its end is taken from the last 》,
        // so the span runs to the final closing bracket.
        if (secondStart!=-1){
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent=new Intent( context, WebViewActivity.class );
                    intent.putExtra( "urlData", stPrivacy );
                    intent.putExtra( "title", "隐私政策" );
                    context.startActivity( intent );
                }
            }, secondStart, content.lastIndexOf( "》" )+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            commonContent.setText( spannableString );
            spannableString.setSpan( new ForegroundColorSpan( context.getResources().getColor( R.color.blue_text ) ), secondStart, content.lastIndexOf( "》" )+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
            commonContent.setMovementMethod(LinkMovementMethod.getInstance());
            commonContent.setText(spannableString);
        }


        commonContent.setTextSize( 15 );
        // A transparent highlight hides the tint a TextView normally shows while a link is
        // pressed.
        commonContent.setHighlightColor(context.getResources().getColor(R.color.transparent));


        // The listener field is read at click time, so setListener may be called after
        // construction.
        leftBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onButtonClick(view, v,0);
                }
            }
        });
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onButtonClick(view, v,1);
                }
            }
        });


    }

    /**
     * Passing null turns both buttons into no-ops.
     */
    public void setListener(OnDialogButtonListener listener) {
        this.listener = listener;
    }
}
