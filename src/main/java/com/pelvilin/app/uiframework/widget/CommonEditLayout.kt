/*
 * A compound form row: a title label, an input field and a right-side text, inflated through data
 * binding into this LinearLayout. The constructor reads every style attribute into private fields,
 * then init copies those fields onto the bound child views once. After that, the public setters
 * update one field and its view together, and the getters read straight from the views. The
 * binding exists only after init, so the setters and getters can be called only once construction
 * has finished.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.databinding.LayoutCommonEditBinding
import com.pelvilin.app.uiframework.util.ResUtils

/**
 *  自定义布局：标题 编辑框 右按钮
 */
class CommonEditLayout : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ) {
        // With no primary constructor, the property initializers declared below run before this
        // body. Their defaults are then overwritten here, and the attributes already contain the
        // final values when init runs.
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonEditLayout)

        titleText = typedArray.getString(
            R.styleable.CommonEditLayout_titleText
        )
        titleColor = typedArray.getColor(
            R.styleable.CommonEditLayout_titleColor,
            ResUtils.getColor(R.color.color_333333)
        )
        titleSize = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_titleSize,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )

        editText = typedArray.getString(
            R.styleable.CommonEditLayout_editText
        )
        editColor = typedArray.getColor(
            R.styleable.CommonEditLayout_editColor,
            ResUtils.getColor(R.color.color_333333)
        )
        editSize = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_editSize,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )


        editHintText = typedArray.getString(
            R.styleable.CommonEditLayout_editHintText
        )
        edithintColor = typedArray.getColor(
            R.styleable.CommonEditLayout_editHintColor,
            ResUtils.getColor(R.color.color_B4B4B4)
        )
        editHintSize = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_edithintSize,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )

        // Int.MAX_VALUE as the default makes the LengthFilter applied in init an effectively
        // unlimited cap when the attribute is absent.
        editMaxLength = typedArray.getInteger(
            R.styleable.CommonEditLayout_editMaxLength,
            Int.MAX_VALUE
        )

        // 0 matches no branch of the when in init, so the field keeps whatever input type the
        // inflated layout gives it.
        editInputType = typedArray.getInteger(
            R.styleable.CommonEditLayout_editInputType,
            0//默认
        )

        editEnable = typedArray.getBoolean(
            R.styleable.CommonEditLayout_editEnable,
            true
        )

        rightText = typedArray.getString(
            R.styleable.CommonEditLayout_rightText
        )
        rightColor = typedArray.getColor(
            R.styleable.CommonEditLayout_rightColor,
            ResUtils.getColor(R.color.color_999999)
        )
        rightSize = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_rightSize,
            ResUtils.getDimensionPixelSize(R.dimen.dp_14)
        )

        marginLeft = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_marginLeft,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )
        marginRight = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_marginRight,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )

        lineMarginLeft = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_lineMarginLeft,
            ResUtils.getDimensionPixelSize(R.dimen.dp_15)
        )
        lineMarginRight = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_lineMarginRight,
            0
        )
        editMarginLeft = typedArray.getDimensionPixelSize(
            R.styleable.CommonEditLayout_editMarginLeft,
            ResUtils.getDimensionPixelSize(R.dimen.dp_100)
        )
        mLineBottomVisible = typedArray.getBoolean(
            R.styleable.CommonEditLayout_lineBottomVisible,
            false
        )
        // Every needed value has been copied into fields by this point, so the array can be
        // recycled before init uses them.
        typedArray.recycle()
        init(context, attributeSet)
    }

    /**
     * It is assigned in init, which every constructor path reaches, so accessing it from the
     * public methods never hits an uninitialized lateinit.
     */
    private lateinit var binding: LayoutCommonEditBinding

    private var titleText: String? = null
    private var titleColor = 0
    private var titleSize = 0

    private var editText: String? = null
    private var editColor = 0
    private var editSize = 0

    private var editHintText: String? = null
    private var edithintColor = 0
    private var editHintSize = 0

    private var editMaxLength = 0
    private var editInputType = 0
    /**
     * It is nullable: both init and setEditEnable treat null as enabled.
     */
    private var editEnable: Boolean? = true

    private var rightText: String? = null
    private var rightColor = 0
    private var rightSize = 0

    private var marginLeft = 0
    private var marginRight = 0
    private var lineMarginLeft = 0
    private var lineMarginRight = 0
    private var editMarginLeft = 0

    private var mLineBottomVisible = false


    /**
     * The layout is inflated with attachToRoot true, so its root becomes a child of this
     * LinearLayout. All styling then comes from the fields, not from the XML of the inflated
     * views.
     */
    private fun init(context: Context, attributeSet: AttributeSet?) {
        val inflate =
            getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(inflate, R.layout.layout_common_edit, this, true)

        binding.tvTitle.text = titleText
        binding.tvTitle.setTextColor(titleColor)
        // The sizes come from getDimensionPixelSize, so they are already pixels, and
        // COMPLEX_UNIT_PX keeps them from being scaled again. For example, dp_15 on a density-2
        // screen arrives as 30 and is applied as 30 px.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

        // 设置输入框属性
        binding.etContent.setText(editText)
        binding.etContent.setTextColor(editColor)
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editSize.toFloat())

        binding.etContent.hint = editHintText
        binding.etContent.setHintTextColor(edithintColor)
        binding.etContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, editHintSize.toFloat())


        // This replaces any filters set on the field in XML with a single length cap.
        binding.etContent.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(editMaxLength)
        )

        // A null value, possible only through setEditEnable, falls back to enabled.
        binding.etContent.isEnabled = editEnable ?: true

        // Attribute values 1 to 5 choose a preset, and any other value leaves the input type
        // unchanged.
        when (editInputType) {
            1 -> {//密码
                binding.etContent.inputType = InputType.TYPE_CLASS_NUMBER
            }
            2 -> {//银行卡
                binding.etContent.inputType =
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            }
            3 -> {//金额
                binding.etContent.inputType = 16
            }
            // Setting the transformation method masks the shown characters regardless of which
            // keyboard the input type selects.
            4 -> {//密码
                binding.etContent.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            5 -> {//交易密码
                binding.etContent.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                binding.etContent.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.etContent.keyListener = DigitsKeyListener.getInstance("")

            }
        }

        binding.tvRight.text = rightText
        binding.tvRight.setTextColor(rightColor)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize.toFloat())

        // RelativeLayout.LayoutParams is used because the params type must match the parent of
        // llTop in the inflated layout. The MATCH_PARENT constants have the same value in both
        // classes.
        val layoutParams: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        layoutParams.setMargins(marginLeft, 0, marginRight, 0)
        //布局自身参数
        binding.llTop.layoutParams = layoutParams

        // A fresh RelativeLayout.LayoutParams carries no rules, so any positioning rules given to
        // etContent in XML are dropped. Only the left margin, dp_100 by default, offsets the
        // field.
        val layoutParamsEt: RelativeLayout.LayoutParams =
            RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        layoutParamsEt.setMargins(editMarginLeft, 0, 0, 0) //单位是px
        binding.etContent.layoutParams = layoutParamsEt

        // The divider is inset with padding rather than margins. Its own width stays the same,
        // while its content is shifted by lineMarginLeft and lineMarginRight.
        binding.lineBottom.setPadding(lineMarginLeft, 0, lineMarginRight, 0)
        //设置背景颜色
        setBackgroundColor(ResUtils.getColor(R.color.color_white))

        // GONE rather than INVISIBLE means a hidden divider takes no space in the row.
        if (mLineBottomVisible) {
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.lineBottom.visibility = View.GONE
        }
    }

    /**
     * Each setter keeps its field in step with its view. The fields are read only by init, so
     * after construction the views hold the state that matters.
     */
    fun setTitleText(title: String?) {
        titleText = title
        binding.tvTitle.text = titleText
    }

    fun setRightText(value: String?) {
        rightText = value
        binding.tvRight.text = rightText
    }

    /**
     * setText replaces whatever the user has typed, and it does not move the cursor to the end.
     */
    fun setEditText(value: String?) {
        editText = value
        binding.etContent.setText(editText)
    }

    fun setEditHintText(value: String?) {
        editHintText = value
        binding.etContent.hint = editHintText
    }

    /**
     * 设置可编辑
     */
    fun setEditEnable(enable: Boolean?) {
        editEnable = enable
        binding.etContent.isEnabled = editEnable ?: true
    }

    /**
     * This returns the view itself, not its text, so callers can style it or attach listeners.
     */
    fun getRightText(): TextView {
        return binding.tvRight
    }

    /**
     * Callers get the live field and can add watchers or change the input type set in init.
     */
    fun getEditText(): EditText {
        return binding.etContent
    }

    /**
     * The value is read from the widget rather than from the editText field, so it includes the
     * user's typing. It is an empty string when the field is empty.
     */
    fun getEditValue(): String {
        return binding.etContent.text.toString()
    }


}
