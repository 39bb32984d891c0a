/*
 * Builds a vertical layout in code from an EditText and a counter TextView, reading maximum, hint
 * and minimum lines from XML attributes. The length filter caps the text at maxCount, and a text
 * watcher rewrites the counter after every change, so cap and counter share one value.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.util.ResUtils

/**
 * A multi-line edit box with a "count/max" counter under it; the text can't pass the maximum.
 * Attributes: letMaxCount (200), letHint, letMinLines (4).
 */
class LimitEditText : LinearLayout {
    private val editText: EditText
    private val countView: TextView
    /**
     * Read from XML before the filter and counter use it; changing it later would leave the filter
     * at the old cap.
     */
    private var maxCount = 200

    /** The text typed so far. */
    val conentStr: String?
        get() = editText.text?.toString()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        orientation = VERTICAL
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.LimitEditText)
        // Feeds both the filter and the counter's denominator, so the default shows "0/200" on an
        // empty box.
        maxCount = typedArray.getInteger(R.styleable.LimitEditText_letMaxCount, 200)
        val hint = typedArray.getString(R.styleable.LimitEditText_letHint)
        val minLines = typedArray.getInteger(R.styleable.LimitEditText_letMinLines, 4)
        typedArray.recycle()

        editText = EditText(context).apply {
            background = null
            gravity = Gravity.TOP or Gravity.START
            this.minLines = minLines
            this.hint = hint
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            // LengthFilter counts UTF-16 chars, so pasted text past maxCount is cut to fit, and an
            // emoji may count as two.
            filters = arrayOf(InputFilter.LengthFilter(maxCount))
        }
        countView = TextView(context).apply {
            setTextColor(Color.GRAY)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(countView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.END
        })
        // Only afterTextChanged acts, so the counter reads the final text after the filter has cut
        // it.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateCount()
            }
        })
        // Sets the counter once at construction, since the watcher fires only on later changes.
        updateCount()
    }

    /**
     * Gives the edit box and the counter a 15dp left and right inset.
     */
    fun setPaddingLR() {
        // The dimen is read through the application context; top and bottom padding stay as they
        // were.
        val padding = ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        editText.setPadding(padding, editText.paddingTop, padding, editText.paddingBottom)
        countView.setPadding(padding, countView.paddingTop, padding, countView.paddingBottom)
    }

    private fun updateCount() {
        // Counts chars, the same unit the filter caps, so the count stops at maxCount.
        countView.text = "${editText.text?.length ?: 0}/$maxCount"
    }
}
