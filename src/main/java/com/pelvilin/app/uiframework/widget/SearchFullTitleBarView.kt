/*
 * Builds in code a horizontal bar holding a rounded grey EditText that takes the spare width and a
 * cancel label that finishes the hosting Activity. The sftbJump and sftbHint attributes are read
 * once in the constructor and fix the mode and hint for the view's life. The only later input is
 * the listener, so events before setOnSearchCallBackListener is called, or after it is given null,
 * go nowhere.
 */
package com.pelvilin.app.uiframework.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.util.ResUtils

/**
 * A title bar that is all search box, with "取消" at its end that closes the screen.
 * With sftbJump="true" the box takes no typing and a tap on it reports onJump (to open a search
 * screen); otherwise every change of the text, and the keyboard's search key, report onSearch.
 */
class SearchFullTitleBarView : LinearLayout {
    interface OnSearchCallBackListener {
        fun onSearch(keyword: String)
        fun onJump()
    }

    private val editText: EditText
    private var listener: OnSearchCallBackListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Attributes are read before the children are built, because jump and hint decide how the
        // EditText is set up; with no sftbHint the shared search hint string is used.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SearchFullTitleBarView)
        val jump = typedArray.getBoolean(R.styleable.SearchFullTitleBarView_sftbJump, false)
        val hint = typedArray.getString(R.styleable.SearchFullTitleBarView_sftbHint)
            ?: ResUtils.getString(R.string.str_search_hint_uiframework)
        typedArray.recycle()

        val padding = ResUtils.getDimensionPixelSize(R.dimen.dp_10)
        // The bar gets no right padding, because the cancel label carries its own padding on every
        // side; top and bottom get half the unit, so 20px becomes 10px.
        setPadding(padding, padding / 2, 0, padding / 2)
        editText = EditText(context).apply {
            this.hint = hint
            setSingleLine()
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#F2F2F2"))
                cornerRadius = padding * 2f
            }
        }
        // Width 0 with weight 1 lets the box take all the width the cancel label leaves.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val cancel = TextView(context).apply {
            text = ResUtils.getString(R.string.str_cancel_uiframework)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setPadding(padding, padding, padding, padding)
            // Only an Activity context is finished; with any other context the tap does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        addView(cancel, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        if (jump) {
            // Not focusable, so a tap neither focuses the box nor opens the keyboard, and arrives
            // as a click that reports onJump.
            editText.isFocusable = false
            editText.isCursorVisible = false
            editText.setOnClickListener { listener?.onJump() }
        } else {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Fires on every edit, typed or set from code, including clearing the box; the
                    // text is trimmed first, so "  tea " is reported as "tea".
                    listener?.onSearch(s?.toString()?.trim() ?: "")
                }
            })
            editText.setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    listener?.onSearch(v.text.toString().trim())
                    true
                } else false
            }
        }
    }

    fun setOnSearchCallBackListener(listener: OnSearchCallBackListener?) {
        this.listener = listener
    }
}
