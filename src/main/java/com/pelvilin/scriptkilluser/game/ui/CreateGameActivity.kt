/*
 * Form screen that builds a SaveGameBean for a new game or, when started with a gameId and
 * GameBean, edits an existing one. Shop and room come back through onActivityResult and cascade:
 * setBusiness with a different shop clears the room, and setRoom always clears the chosen time.
 * Fields must therefore be set in the order shop, room, time. The time dialog is built from three
 * chained server calls. publish copies the text fields into the bean, checks the required ones,
 * then either updates and closes or creates and opens the deposit payment.
 */
package com.pelvilin.scriptkilluser.game.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.dialog.InputDialog
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.click
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessRoomBean
import com.pelvilin.scriptkilluser.databinding.ActivityCreateGameBinding
import com.pelvilin.scriptkilluser.game.GameViewModel
import com.pelvilin.scriptkilluser.game.adapter.TimeAdapter
import com.pelvilin.scriptkilluser.game.bean.BackGameBean
import com.pelvilin.scriptkilluser.game.bean.DateBean
import com.pelvilin.scriptkilluser.game.bean.GameBean
import com.pelvilin.scriptkilluser.game.bean.SaveGameBean
import com.pelvilin.scriptkilluser.game.bean.TimeBean
import me.bzcoder.easyglide.EasyGlide.loadImage
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * @description 发起组局 / 编辑组局: a shop, a room, a day and hours, the title, description, tags and
 * player count; publishing opens the deposit payment, editing saves and closes.
 */
class CreateGameActivity : BaseActivity<GameViewModel, ActivityCreateGameBinding>() {

    companion object {
        /**
         * Blank form; gameId stays null, so publishing creates.
         */
        fun start(c: Activity) {
            c.startActivity(Intent(c, CreateGameActivity::class.java))
        }

        /**
         * Starts with a shop and room already chosen; the room travels as a Parcelable.
         */
        fun start(c: Activity, merchantId: String, merchantName: String, room: BusinessRoomBean) {
            c.startActivity(
                Intent(c, CreateGameActivity::class.java).putExtra("merchantId", merchantId)
                    .putExtra("merchantName", merchantName).putExtra("room", room)
            )
        }

        /**
         * Edit mode: the non-null gameId makes publish call updateGame instead of createGame.
         */
        fun start(c: Activity, gameId: String, gameBean: GameBean) {
            c.startActivity(Intent(c, CreateGameActivity::class.java).putExtra("gameId", gameId).putExtra("gameBean", gameBean))
        }
    }

    /**
     * Request body for both createGame and updateGame, filled as each part is picked and completed
     * in publish.
     */
    private val saveGameBean = SaveGameBean()
    private var gameId: String? = null
    private var merchantName = ""
    private var roomName = ""
    /**
     * Hours a game in the chosen room spans, handed to each DateBean; 1 when the room's value does
     * not parse.
     */
    private var roomTime = 1
    private val tags = arrayListOf<String>()
    /**
     * One adapter reused by every time dialog; setList replaces its days each time the dialog
     * opens.
     */
    val timeAdapter = TimeAdapter()
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_create_game

    override fun initVariableId(): Int = 0

    override fun initView() {
        super.initView()
        binding.title.setListener { _, action, _ -> if (action == CommonTitleBar.ACTION_LEFT_BUTTON) finish() }
        binding.clSelectBusiness.setTitleText("选择商家")
        binding.clSelectRoom.setTitleText("选择房间")
        binding.clSelectTime.setTitleText("选择时间")
        gameId = intent.getStringExtra("gameId")
        // Shop before room, because setBusiness with a new id would wipe a room set earlier.
        intent.getStringExtra("merchantId")?.let { setBusiness(it, intent.getStringExtra("merchantName") ?: "") }
        intent.getParcelableExtra<BusinessRoomBean>("room")?.let { setRoom(it.id, it.roomName, it.roomTime, it.peopleNumMin) }
        intent.getParcelableExtra<GameBean>("gameBean")?.let { g ->
            setBusiness(g.merchantId ?: "", g.merchantName ?: "")
            // setRoom resets the player count to the room minimum and clears the time, so the
            // saved count and time are restored only after it.
            setRoom(g.merchantRoomId ?: "", g.roomName ?: "", g.roomTime ?: "", g.minRoomPeople?.toString() ?: "")
            binding.viewNumber.setNum(g.peopleNum ?: 0)
            binding.textTitle.setText(g.title)
            (binding.leDes.getChildAt(0) as EditText).setText(g.description)
            // Split on commas to match joinToString(",") in publish. The empty check prevents a
            // lone empty tag, since splitting "" yields one empty string.
            if (!TextUtils.isEmpty(g.tag)) tags.addAll(g.tag!!.split(","))
            saveGameBean.cover = g.cover ?: ""
            if (!TextUtils.isEmpty(g.cover)) binding.img.loadImage(this, g.cover)
            // The saved start time doubles as the displayed text.
            setTime(g.startTime ?: "", g.endTime ?: "", g.startTime ?: "")
            binding.stvCreate.text = "保存"
        }
        refreshTags()
        binding.clSelectBusiness.click { SelectBusinessActivity.start(this) }
        binding.clSelectRoom.click {
            // Rooms are listed per shop, so a shop is required first.
            if (TextUtils.isEmpty(saveGameBean.merchantId)) ToastHelper.showToast("请先选择商家")
            else SelectRoomActivity.start(this, saveGameBean.merchantId)
        }
        binding.clSelectTime.click { showTimeDialog() }
        binding.stvCreate.click { publish() }
        viewModel.getGroupBond_2()
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // publish also reads groupBond.value for the payment, using "0" if no value has arrived.
        viewModel.groupBond.observe(this, Observer { binding.tvPrice.text = "保证金 ¥$it" })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result without data changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            // Code 10 returns the shop's id and name, and 11 returns the chosen room.
            10 -> setBusiness(data.getStringExtra("id") ?: "", data.getStringExtra("name") ?: "")
            11 -> data.getParcelableExtra<BusinessRoomBean>("room")?.let { setRoom(it.id, it.roomName, it.roomTime, it.peopleNumMin) }
        }
    }

    /** A new shop clears the room and the time chosen for the old one. */
    private fun setBusiness(id: String, name: String) {
        // Picking the same shop again keeps its room and time.
        if (id != saveGameBean.merchantId) setRoom("", "", "", "")
        saveGameBean.merchantId = id
        merchantName = name
        binding.clSelectBusiness.setRightText(name)
    }

    /**
     * For example, hours "3" sets roomTime 3, and minPeople "4" sets both the counter's minimum
     * and value to 4. A blank minPeople, as in the reset from setBusiness, leaves the counter
     * alone. The time is always cleared because booked hours differ per room.
     */
    private fun setRoom(id: String, name: String, hours: String, minPeople: String) {
        saveGameBean.merchantRoomId = id
        roomName = name
        roomTime = hours.toIntOrNull() ?: 1
        binding.clSelectRoom.setRightText(name)
        minPeople.toIntOrNull()?.let {
            binding.viewNumber.setMinNum(it)
            binding.viewNumber.setNum(it)
        }
        setTime("", "", "")
    }

    /**
     * Only startTime and endTime reach the bean; text is just what the row shows.
     */
    private fun setTime(start: String, end: String, text: String) {
        saveGameBean.startTime = start
        saveGameBean.endTime = end
        binding.clSelectTime.setRightText(text)
    }

    /** The tags and, last, the add button (the view shows the last entry as the button). */
    private fun refreshTags() {
        // An empty entry is appended for the add button. With tags [a, b] the view gets [a, b,
        // ""], so tapping index 2 opens the input dialog and tapping index 0 removes a. The view
        // is rebuilt from scratch after each change.
        binding.tagView.initViews(ArrayList(tags + ""), { position, _ ->
            if (position < tags.size) {
                tags.removeAt(position)
                refreshTags()
            } else {
                InputDialog(this).setTitle("添加标签").setMessage("").setContentHint("填写标签")
                    .setConfirmText("确认").setListener(object : InputDialog.DialogListener {
                        override fun onCancel(dialog: InputDialog?) {
                            dialog?.dismiss()
                        }

                        override fun onConfirm(dialog: InputDialog?, content: String?) {
                            dialog?.dismiss()
                            // Empty input is ignored; repeated tags are not checked for.
                            if (!TextUtils.isEmpty(content)) {
                                tags.add(content!!)
                                refreshTags()
                            }
                        }
                    }).show()
            }
        })
    }

    /**
     * Seven days from today, 24 hours each: the shop's closed hours and the room's booked hours
     * come from the server, then the days are shown to pick a span of the room's hours.
     */
    private fun showTimeDialog() {
        // Booked hours are kept per room, so nothing is requested without one.
        if (TextUtils.isEmpty(saveGameBean.merchantRoomId)) {
            ToastHelper.showToast("请先选择房间")
            return
        }
        // Day 0 is today. Each Calendar starts from the current time, but the strings are
        // formatted from the hour alone, so minutes play no part.
        val days = (0 until 7).map { d ->
            val cal = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, d) }
            val date = day.format(cal.time)
            DateBean(SimpleDateFormat("MM月dd日", Locale.CHINA).format(cal.time), date, roomTime).apply {
                for (h in 0..23) {
                    cal.set(Calendar.HOUR_OF_DAY, h)
                    val start = "$date " + String.format("%02d:00:00", h)
                    // The end is taken one hour on from the start so the last hour rolls into the
                    // next day. At h 23, detailsDate is that day at 23:00:00, lastdetailsDate is
                    // the following day at 00:00:00, and hourdes reads 00:00.
                    val next = Calendar.getInstance().apply { timeInMillis = cal.timeInMillis; add(Calendar.HOUR_OF_DAY, 1) }
                    hourList!!.add(
                        TimeBean(
                            hour = String.format("%02d:00", h), hourdes = String.format("%02d:00", (h + 1) % 24),
                            detailsDate = start, lastdetailsDate = day.format(next.time) + String.format(" %02d:00:00", (h + 1) % 24)
                        )
                    )
                }
            }
        }
        val merchantId = saveGameBean.merchantId
        // true fetches today's closed hours, used for days[0] only, and the second call with false
        // covers the other six days. Each request starts only from the previous one's success, so
        // the dialog opens once all three have succeeded.
        viewModel.getMerchantNotBussinessTime(merchantId, true, object : RequestCallback<List<Int>> {
            override fun onSuccess(data: List<Int>?, msg: String) {
                days[0].notBussinessTime.addAll(data ?: listOf())
                viewModel.getMerchantNotBussinessTime(merchantId, false, object : RequestCallback<List<Int>> {
                    override fun onSuccess(data: List<Int>?, msg: String) {
                        days.drop(1).forEach { it.notBussinessTime.addAll(data ?: listOf()) }
                        // Booked hours for the seven-day range are looked up by each day's
                        // yyyy-MM-dd string; a date missing from the map gets none.
                        viewModel.getAlreadyAppointTime(saveGameBean.merchantRoomId, days.first().date, days.last().date,
                            object : RequestCallback<HashMap<String, List<Int>>> {
                                override fun onSuccess(data: HashMap<String, List<Int>>?, msg: String) {
                                    days.forEach { it.alreadyAppointTime.addAll(data?.get(it.date) ?: listOf()) }
                                    timeAdapter.setList(days)
                                    // A fresh RecyclerView per dialog, each attached to the same
                                    // shared adapter.
                                    val rv = RecyclerView(this@CreateGameActivity)
                                    rv.layoutManager = LinearLayoutManager(this@CreateGameActivity)
                                    rv.adapter = timeAdapter
                                    AlertDialog.Builder(this@CreateGameActivity).setTitle("选择时间").setView(rv)
                                        .setPositiveButton("确定") { _, _ -> pickTime() }.show()
                                }
                            })
                    }
                })
            }
        })
    }

    /** The span TimeAdapter marked on the day that was tapped. */
    private fun pickTime() {
        // TimeAdapter fills selectList; when several days hold a checked selection, the last of
        // them in list order wins.
        val picked = timeAdapter.data.lastOrNull { it.selectList?.firstOrNull()?.check == true }
        if (picked == null) {
            ToastHelper.showToast("请选择时间")
            return
        }
        // The span runs from the first picked hour's detailsDate to the last one's
        // lastdetailsDate, so picking 14:00 and 15:00 ends at 16:00:00 that day.
        setTime(picked.selectList!!.first().detailsDate, picked.selectList!!.last().lastdetailsDate, "${picked.showdate} ${picked.selectHour}")
    }

    private fun publish() {
        saveGameBean.title = binding.textTitle.text.toString().trim()
        saveGameBean.description = binding.leDes.conentStr ?: ""
        saveGameBean.tag = tags.joinToString(",")
        saveGameBean.peopleNum = binding.viewNumber.getNum().toString()
        // Only the first missing field is reported, checked in the order title, shop, room, time.
        val missing = when {
            TextUtils.isEmpty(saveGameBean.title) -> "请输入组局标题"
            TextUtils.isEmpty(saveGameBean.merchantId) -> "请选择商家"
            TextUtils.isEmpty(saveGameBean.merchantRoomId) -> "请选择房间"
            TextUtils.isEmpty(saveGameBean.startTime) -> "请选择时间"
            else -> null
        }
        if (missing != null) {
            ToastHelper.showToast(missing)
            return
        }
        if (gameId != null) {
            // Edit mode saves and closes with no payment step.
            viewModel.updateGame(gameId!!, saveGameBean, object : RequestCallback<BackGameBean> {
                override fun onSuccess(data: BackGameBean?, msg: String) {
                    loadHelper.showSuccessToast("修改成功")
                    finish()
                }
            })
            return
        }
        viewModel.createGame(saveGameBean, object : RequestCallback<BackGameBean> {
            // A missing orderId is passed on as an empty string.
            override fun onSuccess(data: BackGameBean?, msg: String) {
                // The deposit is paid next; a paid deposit closes this screen too.
                ToPayActivity.start(
                    this@CreateGameActivity, data?.orderId ?: "", merchantName, roomName,
                    viewModel.groupBond.value ?: "0", 1, 1
                )
            }
        })
    }
}
