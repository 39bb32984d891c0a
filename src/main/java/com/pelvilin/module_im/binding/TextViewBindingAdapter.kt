/*
 * Formats chat and notice TextViews from layout attributes using colour spans, keyword highlights,
 * clickable URL spans, and status-driven labels for red pockets and transfers. Each adapter is
 * independent and rewrites the view's text or visibility whenever its bound values change. Some
 * adapters leave the view untouched for inputs they do not match.
 */
package com.pelvilin.module_im.binding

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.span.HighLightTagUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.entity.RedPocketModel
import com.pelvilin.module_im.utils.ClickLinkMovementMethod
import com.pelvilin.module_im.utils.HyperLinkHelper
import kotlin.jvm.JvmStatic

object TextViewBindingAdapter {
    @BindingAdapter(value = ["chatName" ,"chatValue","chatDesc"], requireAll = false)
    @JvmStatic
    fun onTextChatStyleBinding(button: TextView, chatName:String?="", chatValue:String?="",chatDesc:String?="") {
        // The text is ordered name, description, value, so the value sits at the end; the two
        // spans below colour only the first and last segments.
        val spannableString = SpannableString("$chatName$chatDesc$chatValue")
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_theme)), 0, chatName?.length?:0, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // For example, "Ann" + " gave " + "10" is 11 characters long, so the name span covers 0 to
        // 3 and the value span covers 9 to 11.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_theme)), spannableString.length - (chatValue?.length?:0), spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        button.text =spannableString
    }

    @BindingAdapter(value = ["lightTxt" ,"lightTag","lightTag2"], requireAll = false)
    @JvmStatic
    fun onFirstTextHighLightBinding(button: TextView, lightTxt:String?="", lightTag:String?="",lightTag2:String?="") {
        // Only the first occurrence is highlighted, and lightTag wins over lightTag2. For example,
        // "pay 5 now" with the tag "5" gives indexOf 4 and a span from 4 to 5.
        if (!lightTxt.isNullOrEmpty()&&!lightTag.isNullOrEmpty()&&lightTxt.contains(lightTag)){
            val spannableString = SpannableString(lightTxt)
            val indexOf = lightTxt.indexOf(lightTag)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_FF5745)),
                indexOf,
                indexOf + lightTag.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            button.setText(spannableString, TextView.BufferType.SPANNABLE)
        }else if (!lightTxt.isNullOrEmpty()&&!lightTag2.isNullOrEmpty()&&lightTxt.contains(lightTag2)){
            val spannableString = SpannableString(lightTxt)
            val indexOf = lightTxt.indexOf(lightTag2)
            spannableString.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(button.context, R.color.color_FF5745)),
                indexOf,
                indexOf + lightTag2.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            button.setText(spannableString, TextView.BufferType.SPANNABLE)
        }else{
            // This branch is reached when the text is empty or neither tag is found; the text is
            // then shown plain.
            button.setText(lightTxt, TextView.BufferType.SPANNABLE)
        }
    }


    @BindingAdapter(value = ["lightText" ,"lightTags"], requireAll = false)
    @JvmStatic
    fun onTextHighLightBinding(button: TextView, lightText:String?="", lightTags:String?="") {
        // If either the text or the tags are missing, the raw text is shown without calling the
        // highlight helper.
        if (lightText.isNullOrEmpty()||lightTags.isNullOrEmpty()){
            button.text =lightText
            return
        }
        // The highlight helper builds the span text using the theme colour.
        button.text =HighLightTagUtil.getHandleSpannable(lightText,lightTags,ResUtils.getColor(R.color.color_theme))
    }

    /**
     * This is an extension on the bound TextView; requireAll true means all three attributes must
     * be set for the adapter to apply.
     */
    @BindingAdapter(value = ["textUrlLink", "textUrlColor", "urlLinkListener"], requireAll = true)
    @JvmStatic
    fun TextView.setUrlLinkText(text: CharSequence?, @ColorInt color: Int, listener: HyperLinkHelper.UrlLinkSpan.OnClickListener) {
        // Returns early when the displayed text already equals the new value, so span conversion
        // and listener wiring are not repeated on every rebind.
        if (this.text?.toString() == text) return
        val sequence:CharSequence = if (text != null) {
            HyperLinkHelper.transUrlSpan(text, color).apply {
                HyperLinkHelper.setClickListener(this, listener)
                // The link movement method is installed only for non-null text; null clears the
                // view to an empty string.
                this@setUrlLinkText.movementMethod = ClickLinkMovementMethod
            }
        } else ""
        this.text =sequence
    }


    @BindingAdapter(value = ["redpocketStatus"], requireAll = true)
    @JvmStatic
    fun onRedPocketTextBinding(text:TextView?, status:Int) {
        // Statuses 1 to 3 show a fixed label and 0 hides the view; any other value leaves both
        // visibility and text as they were.
        when(status){
            0->{
                text?.visibility=View.GONE
            }
            1->{
                text?.visibility=View.VISIBLE
                text?.text="已领取"
            }
            2->{
                text?.visibility=View.VISIBLE
                text?.text="已被领完"
            }
            3->{
                text?.visibility=View.VISIBLE
                text?.text="已过期"
            }
        }
    }


    @BindingAdapter(value = ["transferStatus","transferModel", "transferToUser"], requireAll = true)
    @JvmStatic
    fun onTransferTextBinding(text:TextView?,status:Int,model:RedPocketModel?, transferToUser: String?) {
        // A null model leaves the text unchanged.
        if (model!=null){
            // The sender sees the recipient's name while the status is 0; an empty string is used
            // if the recipient is missing.
            if (UserInfoUtils.userId == model.senderId) {
                //表示我是发红包的人
                if (status == 0) {
                    text?.text =("转账给${transferToUser?:""}")
                } else {
                    text?.text =("已被领取")
                }
            } else {
                // The receiving side sees a generic prompt for status 0, and both sides see the
                // same claimed label for any non-zero status.
                if (status == 0) {
                    text?.text =("转账给你")
                } else {
                    text?.text =("已被领取")
                }
            }
        }
    }
}
