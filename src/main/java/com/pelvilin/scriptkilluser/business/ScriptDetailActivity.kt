/*
 * Shows one script's name, content and cover. start puts the id extra into the intent, initView
 * passes it to the view model, and the binding is filled when scriptdetail emits. The layout,
 * toolbar title and a variable id of 0 are supplied to BaseActivity through the overrides.
 */
package com.pelvilin.scriptkilluser.business

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.ScreenUtils
import com.pelvilin.scriptkilluser.R
import com.pelvilin.scriptkilluser.business.bean.BusinessScriptBean
import com.pelvilin.scriptkilluser.databinding.ActivityScriptDetailBinding
import me.bzcoder.easyglide.EasyGlide.loadRoundCornerImage

class ScriptDetailActivity : BaseActivity<BusinessViewModel, ActivityScriptDetailBinding>() {
    companion object {
        /**
         * Use start to open this screen so the "id" extra that initView reads is present.
         */
        fun start(c: Activity, id: String) {
            val intent = Intent(c, ScriptDetailActivity::class.java)
                .putExtra("id", id)
            c.startActivity(intent)
        }
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initView() {
        super.initView()
        // The request only starts the load; the result reaches the views through the observer
        // registered in initViewObservable.
        viewModel.getScriptDetail(intent.getStringExtra("id"))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel?.scriptdetail?.observe(this, Observer<BusinessScriptBean> { bean ->

            binding.tvName?.setText(bean.scriptName)
            binding.tvContent?.setText(bean.content)
            binding?.ivCover?.let {
                // The corner radius is 4dp converted to pixels and truncated to an Int.
                it.loadRoundCornerImage(
                    this,
                    bean.cover,
                    ScreenUtils.dp2Px(this, 4f)!!.toInt()
                )
            }
        })
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_script_detail
    }

    override fun getToolbarTitle(): String {
        return "剧本详情"
    }

}
