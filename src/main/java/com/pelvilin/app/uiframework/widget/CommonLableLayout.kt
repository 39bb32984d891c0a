/*
 * A labelled row view that reads its styled XML attributes into fields once in the three-argument
 * constructor, then inflates a data-binding layout into itself and pushes those values onto a
 * title, a description, a right-hand text, a left icon, a right arrow icon, a right image and a
 * bottom divider. The public setters afterwards update both the stored field and the bound view,
 * which works because the binding is always created before the constructor returns. A click on the
 * right arrow icon is passed to an optional listener, with this whole layout as the view.
 */
package com.pelvilin.app.uiframework.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import com.pelvilin.app.uiframework.R
import com.pelvilin.app.uiframework.binding.image.ViewAdapter
import com.pelvilin.app.uiframework.databinding.LayoutCommonLableBinding
import com.pelvilin.app.uiframework.util.ResUtils

class CommonLableLayout : LinearLayout {

    /**
     * Assigned only in init, which the constructor calls, so every setter and getter depends on
     * construction having finished.
     */
    private lateinit var binding: LayoutCommonLableBinding

    /**
     * When null, clicks on the right arrow icon are ignored.
     */
    private var mOnRightItemClickListener: OnRightItemClickListener? = null


    private var titleText: String? = null

    @ColorInt
    private var titleColor = 0
    /**
     * Text sizes are stored in pixels, already converted from the attribute dimension.
     */
    private var titleSize = 0

    private var titleDesc: String? = null
    // desc title color
    @ColorInt
    private var titleDescColor = 0
    private var titleDescSize = 0


    private var rightText: String? = null

    @ColorInt
    private var rightColor = 0


    private var rightSize = 0

    @DrawableRes
    private var mLeftIcon = 0
    @DrawableRes
    private var mRightIcon = 0
    @DrawableRes
    private var mIvRight = 0
    private var mIvRightUrl: String? = null
    private var mIvRightSize = 0
    /**
     * Defaults to true when the attribute is absent, and in init it decides the arrow icon's final
     * visibility.
     */
    private var mRightIconVisible = false
    private var drawablePadding = 0
    private var nextMarginLeft = 0
    private var marginLeft = 0
    private var marginRight = 0
    private var lineMarginLeft = 0
    private var lineMarginRight = 0
    private var mLineBottomVisible = false


    /**
     * Both shorter constructors chain to the three-argument one with defStyleAttr 0, so attribute
     * reading and inflation happen on every path.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context,
            attributeSet,
            0)


    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context,
            attributeSet,
            defStyleAttr) {

        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.CommonLableLayout)
        titleText = typedArray.getString(R.styleable.CommonLableLayout_titleText)
        titleColor = typedArray.getColor(R.styleable.CommonLableLayout_titleColor,
                ResUtils.getColor(R.color.color_333333))
        titleSize = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_titleSize,
                ResUtils.getDimensionPixelSize(R.dimen.dp_15))

        // title desc info
        titleDesc = typedArray.getString(R.styleable.CommonLableLayout_titleDesc)
        titleDescColor = typedArray.getColor(R.styleable.CommonLableLayout_titleDescColor,
                ResUtils.getColor(R.color.color_999999))
        titleDescSize = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_titleDescSize,
                ResUtils.getDimensionPixelSize(R.dimen.dp_10))

        rightText = typedArray.getString(R.styleable.CommonLableLayout_rightText)
        rightColor = typedArray.getColor(R.styleable.CommonLableLayout_rightColor,
                ResUtils.getColor(R.color.color_999999))
        rightSize = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_rightSize,
                ResUtils.getDimensionPixelSize(R.dimen.dp_14))
        mLeftIcon = typedArray.getResourceId(R.styleable.CommonLableLayout_leftIcon, 0)
        // The arrow falls back to ic_right_arrow, so it has an image unless the XML gives another
        // resource.
        mRightIcon = typedArray.getResourceId(R.styleable.CommonLableLayout_rightIcon,
                R.mipmap.ic_right_arrow)
        mIvRight = typedArray.getResourceId(R.styleable.CommonLableLayout_ivRight, 0)
        mIvRightUrl = typedArray.getString(R.styleable.CommonLableLayout_ivRightUrl)
        // A value of 0 means no size override, and the size check in init then leaves the layout's
        // own image size alone.
        mIvRightSize = typedArray.getDimensionPixelOffset(R.styleable.CommonLableLayout_ivRightSize,
                0)
        mRightIconVisible = typedArray.getBoolean(R.styleable.CommonLableLayout_rightIconVisible,
                true)
        drawablePadding = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_drawablePadding,
                ResUtils.getDimensionPixelSize(R.dimen.dp_10))
        nextMarginLeft = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_nextMarginLeft,
                ResUtils.getDimensionPixelSize(R.dimen.dp_10))
        marginLeft = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_marginLeft,
                ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        marginRight = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_marginRight,
                ResUtils.getDimensionPixelSize(R.dimen.dp_15))

        lineMarginLeft = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_lineMarginLeft,
                ResUtils.getDimensionPixelSize(R.dimen.dp_15))
        lineMarginRight = typedArray.getDimensionPixelSize(R.styleable.CommonLableLayout_lineMarginRight,
                0)

        mLineBottomVisible = typedArray.getBoolean(R.styleable.CommonLableLayout_lineBottomVisible,
                false)
        // Recycled before init runs, which is possible because init only reads the copied fields.
        typedArray.recycle()

        init(context, attributeSet)
    }


    private fun init(context: Context, attrs: AttributeSet?) {
        // attachToRoot is true, so the inflated views become children of this LinearLayout and
        // nothing else has to add them.
        binding = DataBindingUtil.inflate<LayoutCommonLableBinding>(
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                R.layout.layout_common_lable,
                this,
                true
        )
        binding.tvTitle.text = titleText
        binding.tvTitle.setTextColor(titleColor)
        // COMPLEX_UNIT_PX is used because titleSize already holds pixels; the default SP unit
        // would scale the value a second time.
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

        binding.tvDesc.text = titleDesc
        binding.tvDesc.setTextColor(titleDescColor)
        binding.tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleDescSize.toFloat())
        // A null or empty description removes the view from layout entirely instead of leaving a
        // blank gap.
        binding.tvDesc.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE

        binding.tvRight.text = rightText
        binding.tvRight.setTextColor(rightColor)
        binding.tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightSize.toFloat())


        // llTop receives RelativeLayout params with horizontal margins from marginLeft and
        // marginRight; for example, both default to dp_15 on each side.
        val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        )
        layoutParams.setMargins(marginLeft, 0, marginRight, 0)
        binding.llTop.layoutParams = layoutParams

        // The divider is inset through padding, not margins, so its view still spans the full
        // width.
        binding.lineBottom.setPadding(lineMarginLeft, 0, lineMarginRight, 0)
        // This runs after super, so it replaces any background given in XML with white.
        setBackgroundColor(ResUtils.getColor(R.color.color_white))

        if (mLineBottomVisible) {
            binding.lineBottom.visibility = View.VISIBLE
        } else {
            binding.lineBottom.visibility = View.GONE
        }

        // A resource id of 0 means no left icon was set, so the view is hidden.
        if (mLeftIcon != 0) {
            binding.ivLeftIcon.setImageResource(mLeftIcon)
            binding.ivLeftIcon.visibility = View.VISIBLE
            // The XML params are replaced, and drawablePadding becomes the right margin that sets
            // the gap between the icon and the title.
            val layoutParam = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )
            layoutParam.setMargins(0, 0, drawablePadding, 0)
            binding.ivLeftIcon.setLayoutParams(layoutParam)
        } else {
            binding.ivLeftIcon.visibility = View.GONE
        }
        if (mRightIcon != 0) {
            binding.ivRightIcon.setImageResource(mRightIcon)
            binding.ivRightIcon.visibility = View.VISIBLE
            val layoutParam = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            )
            layoutParam.setMargins(nextMarginLeft, 0, 0, 0)
            binding.ivRightIcon.setLayoutParams(layoutParam)
        } else {
            binding.ivRightIcon.visibility = View.GONE
        }
        if (mIvRight != 0) {
            binding.ivRight.setImageResource(mIvRight)
            binding.ivRight.visibility = View.VISIBLE
        } else {
            binding.ivRight.visibility = View.GONE
        }
        // Checked after the resource branch, so a URL loads into the same view and overrides any
        // ivRight drawable; it also makes the image visible when no resource was set.
        if (!mIvRightUrl.isNullOrEmpty()) {
            ViewAdapter.loadRoundImage(binding.ivRight, null, mIvRightUrl)
            binding.ivRight.visibility = View.VISIBLE
        }
        // Builds a square of mIvRightSize pixels, so an ivRightSize of 40px yields a 40×40 image.
        if (mIvRightSize > 0) {
            // the attribute value is already in pixels
            val layoutParam = LayoutParams(
                    mIvRightSize,
                    mIvRightSize
            )
            binding.ivRight.setLayoutParams(layoutParam)
        }
        // Runs after the mRightIcon branch, so rightIconVisible alone decides whether the arrow
        // shows.
        binding.ivRightIcon.visibility = if (mRightIconVisible) View.VISIBLE else View.GONE
        // The listener field is read at click time, so setOnRightItemClickListener can be called
        // at any point after construction.
        binding.ivRightIcon.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                mOnRightItemClickListener?.onItemClick(this@CommonLableLayout)
            }
        })
    }


    /**
     * Title title
     *
     * @param title 标题
     */
    fun setTitleText(title: String?) {
        titleText = title
        binding.tvTitle.text = titleText
    }

    /**
     * Set title text color
     *
     * @param titleColor 标题颜色
     */
    fun setTitleTextColor(@ColorInt titleColor: Int) {
        // Stores the argument in the field before applying it, keeping the field in step with the
        // view.
        titleColor.also { this.titleColor = it }
        binding.tvTitle.setTextColor(titleColor)
    }

    /**
     * Set title desc
     *  set desc title info.
     * @param title 标题
     */
    fun setTitleDesc(title: String?) {
        titleDesc = title
        binding.tvDesc.text = titleDesc
        // Follows the same rule as init: null or empty hides the description.
        binding.tvDesc.visibility = if (titleDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Set title desc color
     * set desc info color.
     * @param titleDescColor 描述信息字体颜色
     */
    fun setTitleDescColor(@ColorInt titleDescColor: Int) {
        titleDescColor.also { this.titleDescColor = it }
        binding.tvDesc.setTextColor(titleDescColor)
    }

    /**
     * Set right text
     * set right title info.
     * @param value 右侧文本。
     */
    fun setRightText(value: String?) {
        rightText = value
        binding.tvRight.text = rightText
        // Always makes the text visible, even when value is null or empty.
        binding.tvRight.visibility = View.VISIBLE
    }


    /**
     * Sets iv right.
     *
     * @param iconResRight the icon res right
     */
    fun setIvRight(iconResRight: Int) {
        mIvRight = iconResRight
        binding.ivRight.setImageResource(mIvRight)
        binding.ivRight.visibility = View.VISIBLE
    }


    /**
     * Sets iv right url.
     *
     * @param url the iv right url
     */
    fun setIvRightUrl(url: String?) {
        mIvRightUrl = url
        // Unlike the URL load in init, this passes head_def as the drawable argument.
        ViewAdapter.loadRoundImage(binding.ivRight, ResUtils.getDrawable(R.mipmap.head_def), mIvRightUrl)
        binding.ivRight.visibility = View.VISIBLE
    }


    /**
     * Sets iv right size.
     *
     * @param size the iv right size
     */
    fun setIvRightSize(size: Int) {
        // The raw argument is stored, but the view gets the result of
        // ResUtils.getDimensionPixelOffset, whereas the ivRightSize attribute was used as pixels
        // directly; mIvRightSize therefore means different things depending on how it was set.
        mIvRightSize = size
        val layoutParam = LayoutParams(
                ResUtils.getDimensionPixelOffset(mIvRightSize),
                ResUtils.getDimensionPixelOffset(mIvRightSize)
        )
        binding.ivRight.setLayoutParams(layoutParam)
    }

    /**
     * Only changes the view, not mRightIconVisible.
     */
    fun setRightNextVisible(visible: Boolean) {
        binding.ivRightIcon.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightImgShowVisible(visible: Boolean) {
        binding.ivRight.visibility = if (visible) View.VISIBLE else View.GONE
        // Re-applies the stored nextMarginLeft, which setNextMarginLeft keeps up to date.
        setNextMarginLeft(nextMarginLeft.toFloat())
    }

    /**
     * Sets next margin left.
     *
     * @param leftMargin the next margin left
     */
    fun setNextMarginLeft(leftMargin: Float) {
        // Fresh WRAP_CONTENT params replace whatever the arrow had; the float is truncated, so
        // 10.7f gives a 10 px margin.
        val layoutParam = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
        nextMarginLeft = leftMargin.toInt()
        layoutParam.setMargins(leftMargin.toInt(), 0, 0, 0)
        binding.ivRightIcon.setLayoutParams(layoutParam)
    }

    /**
     * Visibility is left as it is, so a hidden arrow stays hidden after its image changes.
     */
    fun setRightIconRes(@DrawableRes iconRes: Int) {
        mRightIcon = iconRes
        binding.ivRightIcon.setImageResource(mRightIcon)
    }

    /**
     * Exposes the bound view itself, so callers can change it without updating the stored fields.
     */
    val ivRightView: ImageView
        get() = binding.ivRight

    val titleView: TextView
        get() = binding.tvTitle

    /**
     * Returns the TextView, not its text, so it does not read rightText.
     */
    fun getRightText(): TextView = binding.tvRight

    /**
     * Sets the rightIcon  click listener.
     * 设置右图标的点击事件
     *
     * @param listener the listener
     */
    fun setOnRightItemClickListener(listener: OnRightItemClickListener) {
        mOnRightItemClickListener = listener
    }

    /**
     * The listener receives the CommonLableLayout instance, not the icon that was tapped.
     */
    interface OnRightItemClickListener {
        fun onItemClick(v: View)
    }

}
