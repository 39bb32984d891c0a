/*
 * Shows one dynamic entry, loaded by the id it was started with: the author header with a follow
 * button, a row of likers' avatars with a like count, the media as an image banner or a video
 * player, and a paged comment list with an input for comments and replies. initView wires the
 * click handlers, the paging and the adapter callbacks, then requests the detail;
 * initViewObservable copies each arriving detail into activity fields (userId, isAttentionState,
 * isBlackState, isLikeState, likeNum, likeList) that the handlers later read, and redraws the
 * header. Follow, like and delete go through DynamicViewModel with callbacks that toggle local
 * state and redraw, or reload data. The reply target lives in replyItemBean and replyType: the
 * adapter's reply callback sets them, and they are cleared when the keyboard closes.
 */
package com.pelvilin.scriptkilluser.dynamic.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.app.uiframework.base.adapter.page.PageListener
import com.pelvilin.app.uiframework.base.adapter.page.PageWrapper
import com.pelvilin.app.uiframework.base.ui.BaseRecyclerActivity
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.app.uiframework.dialog.ConfirmDialog
import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.app.MyApp
import com.pelvilin.scriptkilluser.business.adapter.NumIndicator
import com.pelvilin.scriptkilluser.databinding.ActivityDynamicDetailBinding
import com.pelvilin.scriptkilluser.dynamic.DynamicViewModel
import com.pelvilin.scriptkilluser.dynamic.adapter.CommentAdapter
import com.pelvilin.scriptkilluser.dynamic.adapter.DynamicBannerAdapter
import com.pelvilin.scriptkilluser.dynamic.bean.CommentItemBean
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicDetail
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicItemMedia
import com.pelvilin.scriptkilluser.dynamic.bean.DynamicLikeBean
import com.pelvilin.scriptkilluser.me.ui.HomePageActivity
import com.pelvilin.scriptkilluser.utils.DateUtils
import com.pelvilin.scriptkilluser.utils.LoginCheck
import com.pelvilin.scriptkilluser.utils.ScreenUtils as AppScreenUtils
import com.pelvilin.scriptkilluser.utils.UserInfoUtils
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.youth.banner.config.IndicatorConfig
import me.bzcoder.easyglide.EasyGlide

/**
 * Screen for one dynamic entry whose list rows are CommentItemBean comments; the base class
 * supplies binding, viewModel, loadHelper and the paging helpers createPage and onPageSuccess used
 * below.
 */
class DynamicDetailActivity : BaseRecyclerActivity<CommentItemBean, DynamicViewModel, ActivityDynamicDetailBinding>() {

    /**
     * Set once in initView from the "id" extra; every detail, comment, like, complaint and delete
     * request is keyed by it.
     */
    lateinit var dynamicId: String
    /**
     * Paging wrapper built in initView over the comment adapter and the binding.sm refresh layout.
     */
    private var createPage: PageWrapper<CommentItemBean>? = null
    private var adapter: CommentAdapter? = null
    /**
     * Created in initView for the video view and released in onDestroy.
     */
    private var orientationUtils: OrientationUtils? = null
    /**
     * Copied from each detail and flipped after a successful follow call; it picks between the
     * unfollow confirmation and a direct follow, and sets the follow button's text and colors.
     */
    var isAttentionState: Boolean = false
    /**
     * When true and the author is not followed, tapping follow only shows a notice and sends no
     * request.
     */
    var isBlackState: Boolean = false
    /**
     * The author's id; it stays empty until the first detail arrives, so the avatar and follow
     * taps do nothing before then.
     */
    var userId: String = ""

    companion object {
        /**
         * Puts the id under the "id" extra that initView reads.
         */
        fun start(c: Activity, id: String) {
            c.startActivity(Intent(c, DynamicDetailActivity::class.java).putExtra("id", id))
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_dynamic_detail

    override fun initVariableId() = 0

    override fun initViewModel(): DynamicViewModel = ViewModelProviders.of(this).get(DynamicViewModel::class.java)

    override fun initView() {
        super.initView()
        dynamicId = intent.getStringExtra("id")
        adapter = CommentAdapter()
        adapter?.setType("comment")
        binding.ivBack?.click {
            finish()
        }
        // Opens the author's home page, passing 1 when the author is the signed-in user and 2
        // otherwise.
        binding.ivHead.click {
            if (LoginCheck.checkBack(this) && !TextUtils.isEmpty(userId)) {
                if (userId==UserInfoUtils.userId) {
                    HomePageActivity.start(this, 1,userId)
                } else {
                    HomePageActivity.start(this, 2,userId)
                }
            }
        }
        // Three outcomes: if already followed, a confirmation and then follow(); if not followed
        // but blacklisted, a notice only; otherwise follow() at once. follow() uses the same
        // request for both directions.
        binding.tvConcern.click {
            if (LoginCheck.checkBack(this)) {
                    if (isAttentionState) { //已关注---取消关注
                        ConfirmDialog(this).setTitle("提示").setMessage("确定不再关注TA吗？").setListener(object : ConfirmDialog.DialogListener {
                            override fun onCancel(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onConfirm(dialog: ConfirmDialog?) {
                                dialog?.dismiss()
                                follow()
                            }
                        }).show()
                    } else {
                        if (isBlackState){ //被加入黑名单了,不能进行关注操作
                            ConfirmDialog(this).setTitle("提示").setMessage("您已经用户添加到黑名单，如要关注该用户请先将其移出黑名单").setConfirmText("知道了",true).setConfirmColor(ResUtils.getColor(R.color.color_theme)).setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onConfirm(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                }
                            }).show()
                        }else{
                            follow()
                        }

                    }
                }
            }
        binding.ivMore?.click {
            if (LoginCheck.checkBack(this)) {
                // "删除" exists only at index 1 of the author's own list, so the position-1 branch
                // below is reachable only for the author.
                val lstArray = if (userId == UserInfoUtils.userId) {
                    listOf<String>("投诉", "删除")
                } else {
                    listOf<String>("投诉")
                }
                BottomChoiceDialog(this).setList(
                    lstArray
                ).setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        if (position == 0) {
                            ComplainCategoryActivity.start(this@DynamicDetailActivity, dynamicId)
                        } else if (position == 1) {
                            ConfirmDialog(this@DynamicDetailActivity).setTitle("提示").setMessage("确定要删除动态吗？").setListener(object : ConfirmDialog.DialogListener {
                                override fun onCancel(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                }

                                override fun onConfirm(dialog: ConfirmDialog?) {
                                    dialog?.dismiss()
                                    deleteDynamic()
                                }
                            }).show()
                        }
                    }
                }).show()
            }
        }
        // Both like areas, the header one and the one in the input bar, share the same toggle.
        binding.llPraise.click {
            praise()
        }
        binding.llPraise2.click {
            praise()
        }
        // Detects the soft keyboard from root height changes. A bottom edge that shrinks by more
        // than a third of the screen height counts as opening; for example, on a 1920px screen the
        // threshold is 640, so a drop from 1800 to 1000 qualifies. The zero checks skip the first
        // layout pass, where the old values are 0.
        findViewById<LinearLayout>(R.id.ll_root).addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > AppScreenUtils.getScreenHeight(this) / 3)) {
                findViewById<LinearLayout>(R.id.ll_praise2).visibility = View.GONE
                findViewById<TextView>(R.id.tv_send).visibility = View.VISIBLE
            } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > AppScreenUtils.getScreenHeight(this) / 3)) {
                replyItemBean = null
                replyType = null
                findViewById<EditText>(R.id.et_comment).hint = "说点什么吧..."
                findViewById<LinearLayout>(R.id.ll_praise2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_send).visibility = View.GONE
            }
        }
        binding.tvSend.click {
            if (LoginCheck.checkBack(this)) {
                var content = findViewById<EditText>(R.id.et_comment).text.toString()
                // Text that is empty after trimming is refused with a toast, and no request is
                // sent.
                if (TextUtils.isEmpty(content.trim())) {
                    Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show()
                    return@click
                }

                // Null replyItemBean and replyType mean a plain comment on the dynamic. The field
                // is cleared right after the request is issued, without waiting for its result.
                viewModel?.addComment(dynamicId, findViewById<EditText>(R.id.et_comment).text.toString().trim(), replyItemBean, replyType)
                findViewById<EditText>(R.id.et_comment).setText("")
            }
        }
        binding.ivVolum?.click {
            // Toggles the music stream between 0 and 6 and swaps the icon to match. Flag 0 shows
            // no system volume UI.
            if (mAudioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 6, 0)
                binding.ivVolum.setImageResource(R.mipmap.btn_video_voice_on)
            } else {
                mAudioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                binding.ivVolum.setImageResource(R.mipmap.btn_video_voice_off)
            }
        }
        orientationUtils = OrientationUtils(this, binding.videoView)
        orientationUtils!!.isEnable = true
        binding.videoView?.backButton?.visibility = View.GONE
        binding.rv?.layoutManager = LinearLayoutManager(this)
        // Attaches an empty-state view only when loadHelper returns one.
        loadHelper?.emptyView("")?.let {
            adapter?.setEmptyView(it)
        }
        // 分页加载
        createPage = createPage(adapter!!, binding.sm, object : PageListener {
            override fun onPage(page: Int, size: Int) {
                viewModel?.getCommentList(dynamicId, page, size)
            }

        }, true)
        // Without a stored token, pull-to-refresh and load-more are both turned off on the comment
        // list.
        if (TextUtils.isEmpty(SharedpreferenceManager.getInstance().token)) {
            binding.sm?.setEnableLoadMore(false)
            binding.sm?.setEnableRefresh(false)
        }
        binding.rv?.adapter = adapter
        adapter?.setOnItemClickListener(object : CommentAdapter.OnItemClickListener {
            override fun itemClick(position: Int, item: CommentItemBean) { }

            override fun itemDelete(position: Int, bean: CommentItemBean) {
                ConfirmDialog(this@DynamicDetailActivity).setTitle("提示").setMessage("确定要删除评论吗？").setListener(object : ConfirmDialog.DialogListener {
                    override fun onCancel(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                    }

                    override fun onConfirm(dialog: ConfirmDialog?) {
                        dialog?.dismiss()
                        deleteComment(bean)
                    }
                }).show()
            }

            // Stores the comment being answered and its reply type, sets the hint to that
            // commenter, and raises the keyboard; the keyboard listener then shows the send
            // button.
            override fun itemComment(type: String, item: CommentItemBean) {
                replyItemBean = item
                replyType = type
                findViewById<EditText>(R.id.et_comment).hint = "回复${replyItemBean?.commentUser}"
                findViewById<EditText>(R.id.et_comment).requestFocus()
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(findViewById<EditText>(R.id.et_comment), InputMethodManager.SHOW_IMPLICIT)
            }
        })
        //获取数据
        viewModel?.getDynamicDetail(dynamicId)
    }

    /**
     * On success, reloads page 1 with size 20 through the same commentList observer, so the list
     * and the total count are redrawn.
     */
    fun deleteComment(bean: CommentItemBean) {
        viewModel.deleteComment(bean.id, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                loadHelper.showSuccessToast("删除成功")
                viewModel.getCommentList(dynamicId, 1, 20) //重新加载第一页数据
            }
        })
    }

    /**
     * Closes the screen once the server confirms the deletion.
     */
    fun deleteDynamic() {
        viewModel.deleteDynamic(dynamicId, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                loadHelper.showSuccessToast("删除成功")
                finish()
            }
        })
    }

    /**
     * 关注 (需要userId)
     */
    fun follow(){
        if (TextUtils.isEmpty(userId)) {
            return
        }
        // One endpoint toggles following. The toast uses the state before the call, so it reports
        // what just changed.
        viewModel.attention(userId, object : RequestCallback<Any> {
            override fun onSuccess(data: Any?, msg: String) {
                if (isAttentionState) {
                    loadHelper.showSuccessToast("取消关注成功")
                } else {
                    loadHelper.showSuccessToast("关注成功")
                }
                // The chat profile cache gets the new state (!isAttentionState) before the field
                // is flipped; this order keeps the two in step.
                LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(this@DynamicDetailActivity,userId, !isAttentionState)
                isAttentionState = !isAttentionState
                refreshBtn()
            }
        })
    }

    /**
     * Toggles the like for this dynamic. The local count and state change first, and then the
     * detail is fetched again. Its observer overwrites likeNum, isLikeState and likeList with the
     * server's values and redraws, so the icons change only when that detail arrives.
     */
    private fun praise() {
        if (LoginCheck.checkBack(this)) {
            if ( TextUtils.isEmpty(dynamicId) ){
                return
            }
            viewModel.dynamicLike(dynamicId, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?, msg: String) {
                    if (isLikeState) {
                        loadHelper.showSuccessToast("取消点赞成功")
                        likeNum -= 1
                    } else {
                        loadHelper.showSuccessToast("点赞成功")
                        likeNum += 1
                    }
                    isLikeState = !isLikeState
                    viewModel?.getDynamicDetail(dynamicId)
                }
            })
        }
    }

    /**
     * Like state, count and likers; the detail observer fills them and refreshLikeBtn reads them.
     */
    var isLikeState: Boolean = false
    var likeNum: Int = 0
    var likeList = ArrayList<DynamicLikeBean>()

    /**
     * Redraws both like icons and counts from isLikeState and likeNum, then fills up to six avatar
     * slots from likeList.
     */
    @SuppressLint("SetTextI18n")
    fun refreshLikeBtn(){
        if (isLikeState) {
            binding.ivPraise.setImageResource(R.mipmap.btn_like_comment_pre)
            binding.ivPraise2.setImageResource(R.mipmap.btn_like_large_pre)
        } else {
            binding.ivPraise.setImageResource(R.mipmap.btn_like_comment)
            binding.ivPraise2.setImageResource(R.mipmap.btn_like_large)
        }
        binding.tvPraiseNum.text = likeNum.toString()
        binding.tvPraiseNum2.text = likeNum.toString()

        // All six slots are reset to the default head and hidden first, so slots left over from an
        // earlier, longer list don't stay visible.
        val likeImageViewList = mutableListOf(binding.ivLike1,binding.ivLike2,binding.ivLike3,binding.ivLike4,binding.ivLike5,binding.ivLike6)
        for (i in likeImageViewList){
            i.setImageResource(R.mipmap.head_def)
            i.visibility =View.INVISIBLE
        }

        // cycleNum ends up as the smaller of 6 and the likers count, and the "more" marker shows
        // only when there are more than six. For example, 9 likes show 6 avatars plus the marker,
        // 6 likes show 6 avatars without it, and 0 likes show none.
        var cycleNum: Int = likeImageViewList.size
        if (likeImageViewList.size < likeList.size) {
            cycleNum = likeImageViewList.size
            binding.ivLikemore?.visibility = View.VISIBLE
        } else{
            cycleNum = likeList.size
            binding.ivLikemore?.visibility = View.INVISIBLE
        }

        for (i in 0 until cycleNum) {
            val view = likeImageViewList.get(i)
            EasyGlide.loadCircleImage(view,this,likeList.get(i).avatar,R.mipmap.head_def)
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Hides the follow button on the signed-in user's own dynamic and styles it from
     * isAttentionState.
     */
    fun refreshBtn(){
        if(userId==UserInfoUtils.userId){
            binding.tvConcern.visibility=View.INVISIBLE
        }else{
            binding.tvConcern.visibility=View.VISIBLE
        }
        if (isAttentionState){
            binding.tvConcern.text="已关注"
            binding.tvConcern.setTextColor(Color.parseColor("#999999"))
            binding.tvConcern.background=resources.getDrawable(R.drawable.bg_dynamicdetail_unconcerned)
        }else{
            binding.tvConcern.text="关注"
            binding.tvConcern.setTextColor(Color.parseColor("#F86F99"))
            binding.tvConcern.background=resources.getDrawable(R.drawable.bg_dynamicdetail_concerned)
        }
    }


    /**
     * Connects the two LiveData streams: comment pages feed the paging helper, and each detail
     * rebuilds the header and media.
     */
    @SuppressLint("SetTextI18n")
    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.commentList.observe(this, Observer<PageList<CommentItemBean>> {
            // The total comment count appears in parentheses, e.g. "(12)", and is refreshed with
            // every page.
            binding.tvCommentNum.text = "(${it.total.toString()})"
            onPageSuccess(it)
        })
        viewModel.dynamicDetail.observe(this, Observer<DynamicDetail> {
            EasyGlide.loadCircleImage(findViewById<ImageView>(R.id.iv_head),this,it?.avatar,R.mipmap.head_def)
            binding.tvNickname.text = it.nickName
            binding.tvTime.text = DateUtils.getDynamicDetailHeadDate(it.publishTime) + " " + it.city
            binding.tvTitle.text = it.title
            binding.tvContent.text = it.content
            likeNum = it.likesNum
            isLikeState = it.isLikesState
            likeList = it.likes as ArrayList<DynamicLikeBean>
            isAttentionState = it.isAttentionState
            isBlackState = it.isBlackState
            // userId is set here, so the avatar, follow and delete branches depend on a detail
            // having arrived.
            userId = it.userId.toString()
            refreshBtn()
            refreshLikeBtn()

            // "pic" shows a banner of every file URL and hides the video. "mp4" plays the first
            // file and hides the banner. Any other type leaves both visibilities unchanged.
            if (it.type == "pic") {
                // 适配 Banner 的数据适配器
                val list = ArrayList<String>()
                for (mut: DynamicItemMedia in it.files) {
                    list.add(mut.url)
                }
                val adapter = DynamicBannerAdapter(list)
                binding.banner?.addBannerLifecycleObserver(this)
                    ?.setAdapter(adapter)
                    ?.setIndicator(NumIndicator(this))
                    ?.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                    ?.setIndicatorMargins(IndicatorConfig.Margins(0, 0, ScreenUtils.dp2PxInt(this,8f), ScreenUtils.dp2PxInt(this,8f)))
                binding.banner.visibility = View.VISIBLE
                binding.rlVideo.visibility = View.GONE
            } else if (it.type == "mp4") {
                binding.videoView.setUp(it.files[0].url, true, "")
                // Builds the video thumbnail: a centered container holding the cover image, sized
                // to the first file's aspect ratio.
                val imageView = LinearLayout(this)
                imageView.gravity = Gravity.CENTER
                val frameImageView = ImageView(this)
                // scale is width/height of the first file, compared against screen width / 375dp.
                // Wider videos take the full screen width with height width/scale; others take a
                // height of 375dp with width 375dp*scale. On a 1080px screen at density 3, 375dp
                // is 1125px and the threshold is 0.96: a 1920x1080 video (scale 1.78) gets
                // 1080x607, and a 720x1280 one (0.5625) gets 632x1125.
                val scale=it.files.get(0).width.toFloat()/it.files.get(0).height
                if (scale>(ScreenUtils.getScreenWidth(this).toFloat()/((ScreenUtils.dp2Px(this,375F)).toInt()))){
                    frameImageView.layoutParams = ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(this),(ScreenUtils.getScreenWidth(this)/scale).toInt())
                }else{
                    frameImageView.layoutParams = ViewGroup.LayoutParams((ScreenUtils.dp2Px(this,375F)*scale).toInt(),(ScreenUtils.dp2Px(this,375F)).toInt())
                }
                imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                imageView.addView(frameImageView)
                EasyGlide.loadRoundCornerImage(frameImageView,this,it.cover,ScreenUtils.dp2Px(this,8F).toInt())
                frameImageView.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.videoView.setThumbImageView(imageView)

                // The player's own fullscreen button opens its window fullscreen mode.
                binding.videoView.fullscreenButton.setOnClickListener {
                    binding.videoView.startWindowFullscreen(this, false, true)
                }
                binding.rlVideo.visibility = View.VISIBLE
                binding.banner.visibility = View.GONE
            }
        })
    }

    /**
     * Pauses and releases the player and the orientation listener so nothing keeps running after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.videoView?.onVideoPause()
        binding.videoView?.currentPlayer?.release()
        orientationUtils?.releaseListener()
    }

    // 当前回复的评论及回复类型
    var replyItemBean: CommentItemBean? = null
    /**
     * Set and cleared together with replyItemBean, and passed with it to addComment.
     */
    var replyType: String? = null
    /**
     * Fetched from the application instance when the activity is constructed; only the volume
     * toggle uses it, and its null-safe calls skip the change if the service is null.
     */
    private var mAudioManager: AudioManager? = MyApp.INSTANCE.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
}
