/*
 * Shows a list of emoji GIF entries and reports taps to a listener. Every constructor ends in
 * initView, which inflates the layout, attaches an adapter and spacing to its RecyclerView, and
 * adds the layout root to this frame. setDatas hands EmotionGifBean items to the adapter, and its
 * convert picks a GIF loader or a still-image loader for each item. A tap looks up the tapped item
 * and passes it to whatever listener is set at that moment.
 */
package com.pelvilin.module_im.leancloud.help.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.decoration.SpacesItemDecoration
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.databinding.ItemEmojiGifBinding
import com.pelvilin.module_im.databinding.LayoutEmojisGifBinding

class EmojiGifRecyclerView : FrameLayout {

    /**
     * Set once in initView, so it is null only before that runs.
     */
    private var mBinding: LayoutEmojisGifBinding? = null

    private var mAdapter: GifAdapter? = null
    /**
     * Read at tap time, so it may be set or replaced after items are shown; while it is null, taps
     * do nothing.
     */
    private var emojiClickListener: EmojiClickListener?=null

    private var gifUrl: ArrayList<String> = arrayListOf(
        "http://img.soogif.com/l0N5XEZ3ERT3wFOOzlmqRdnE9livVY6G.gif",
        "http://img.soogif.com/qNWyFRf7Vv6BssrVd5e60ugmy9ThrpDh.gif",
        "http://img.soogif.com/VNqRu15uWFgRxbkew8a75z9YIVPZxram.gif",
        "http://img.soogif.com/ViYgaZ8x0jMG39cyOHfmvFoytLK4R7PE.gif",
        "http://img.soogif.com/mb7M08ujAx0oT4g5HLDaJGRKVhN0PQHe.gif",
        "http://img.soogif.com/pIhNEWbFGEMviZX9XetSHWFSrNhqLZfP.gif",
        "http://img.soogif.com/u6rxlEZyxAozWmS3lJMH14CEMt0fvkoq.gif",
        "http://img.soogif.com/6Bej4EtUM3xvG3IAVIyi72GVn89xlQqN.gif",
        "http://img.soogif.com/CxREaq5s53QpmF87nzdcf5e7jFstXj65.gif",
        "http://img.soogif.com/VYi4KkadaLADbIINDfQLYpVCodQ09h3g.gif",
        "http://img.soogif.com/MAoweOtFzB0CTi8QrqYC1XG0frcK2qnz.gif",
        "http://img.soogif.com/TSzyUv7sKkBjdzgNyGk3P25fkY1FD5Vp.gif",
        "http://img.soogif.com/MJALhRtr5i1EkHh9IoY26I3Um18gYN0z.gif",
        "http://img.soogif.com/TOsTasjQbFYseEeIO1dTdcDPoSulUhTq.gif",
        "http://img.soogif.com/Slt22BG1w4dlDGDGGD5NgqRYxMxh1wwa.gif",
        "http://img.soogif.com/VCfA4D0aWb2We05nHy0jrXqVPr3GZQpF.gif",
        "http://img.soogif.com/xSDf5VuHUAGt5ZY1FtaAoPxJSpEfybYl.gif",
        "http://img.soogif.com/9JTmMHZTnA0BGVi82ZKyzMmxNAjD0zRM.gif",
        "http://img.soogif.com/xRiqUxspcadj8pxeHwsiZum4nE7VjRnW.gif",
        "http://img.soogif.com/rMXQbGlsymgDqx7fY4On0G20X6wuKByp.gif",
        "http://img.soogif.com/S4JeTRmAroy9VwMDkctaeLiXcfRVZITI.gif",
        "http://img.soogif.com/Z9XU2RNfbXV1SkMPgqBCqqcRZgSdqPtp.gif",
        "http://img.soogif.com/0CY5yiP0m7BNNlnG47LY0LALvn2nbpO3.gif",
        "http://img.soogif.com/g2EjtA7WD94rlyVqeEMXYfI4nfx4RIrz.gif",
        "http://img.soogif.com/VCszrPcvOwmjYwBpTFPloMbuCYuDBgDK.gif")

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    /**
     * The two shorter constructors delegate here, so initView runs exactly once for any
     * constructor used.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // Inflated with no parent and not attached, so the root is added to this frame explicitly
        // below.
        mBinding = DataBindingUtil.inflate<LayoutEmojisGifBinding>(LayoutInflater.from(context), R.layout.layout_emojis_gif, null, false)

        mAdapter = GifAdapter(R.layout.item_emoji_gif)
        mBinding?.recyclerGif?.adapter = mAdapter
        // Adds 10dp spacing once; each further addItemDecoration call would stack another
        // decoration.
        mBinding?.recyclerGif?.addItemDecoration(SpacesItemDecoration(ResUtils.getDimensionPixelOffset(R.dimen.dp_10), ResUtils.getDimensionPixelOffset(R.dimen.dp_10)))
        addView(mBinding?.root)

        // The position indexes the adapter's current data, so the item passed is the one shown
        // since the latest setDatas.
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            emojiClickListener?.onEmojiGifClick(adapter.data[position] as EmotionGifBean)
        }
    }


    /**
     * Replaces the whole list rather than appending to it; an empty list clears the view.
     */
    fun setDatas(datas: List<EmotionGifBean>) {
        mAdapter?.setList(datas)
    }

    fun setEmojiClickListener(emojiClickListener: EmojiClickListener?) {
        this.emojiClickListener = emojiClickListener
    }


    inner class GifAdapter(layoutResId: Int) : BaseQuickAdapter<EmotionGifBean, BaseViewHolder>(layoutResId) {
        override fun convert(helper: BaseViewHolder, item: EmotionGifBean) {
            // Binds the recycled item view on every convert call to reach its ivGif view.
            val binding = DataBindingUtil.bind<ItemEmojiGifBinding>(helper.itemView)
            // Chooses by a case-sensitive suffix: "x.gif" goes to loadGif, while "x.png" or
            // "x.GIF" goes to loadNormalImg; both get holder_image.
            if (item.pics != null && item.pics.endsWith(".gif")) {
                ImageLoadUtil.loadGif(context, item.pics, binding?.ivGif, R.drawable.holder_image)
            } else {
                ImageLoadUtil.loadNormalImg(context, item.pics, binding?.ivGif, R.drawable.holder_image)
            }
        }
    }
}
