/*
 * Asks for READ_CONTACTS while the view is set up. Once the permission is granted, it reads every
 * phone number in the device's contacts, strips each to digits and passes them comma-joined to the
 * view model's phoneList. Each contactsList result then replaces the adapter's rows. A refusal
 * closes the screen, and tapping a row opens FriendInfoActivity for that row's id.
 */
package com.pelvilin.module_im.contacts.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvilin.app.uiframework.base.ui.BaseActivity
import com.pelvilin.app.uiframework.util.image.ImageLoadUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.contacts.vm.ContactsViewModel
import com.pelvilin.module_im.databinding.ActivityMobileContactsListBinding
import com.pelvilin.module_im.friend.activity.FriendInfoActivity
import com.pelvilin.scriptkilluser.utils.PermissionRequestUtils

/**
 * 手机联系人: the accounts registered with the phone numbers of this device's contacts; a tap opens the profile.
 */
class MobileContactsListActivity : BaseActivity<ContactsViewModel, ActivityMobileContactsListBinding>() {
    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(c: Context?) {
            c?.startActivity(Intent(c, MobileContactsListActivity::class.java))
        }
    }

    private val adapter = object : BaseQuickAdapter<Contacts, BaseViewHolder>(R.layout.item_list_contact) {
        override fun convert(holder: BaseViewHolder, item: Contacts) {
            holder.setText(R.id.tv_name, item.userNickname)
            ImageLoadUtil.loadCircleImg(context, item.avatar, holder.getView<ImageView>(R.id.iv_header), R.drawable.head_def)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_mobile_contacts_list

    override fun initVariableId() = 0

    /**
     * Scoped to this activity, so the same view model instance survives configuration changes.
     */
    override fun initViewModel() = ViewModelProviders.of(this).get(ContactsViewModel::class.java)

    override fun getToolbarTitle() = getString(R.string.contact_head_new_phone)

    override fun initView() {
        super.initView()
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> FriendInfoActivity.start(this, adapter.getItem(position).id) }
        PermissionRequestUtils.requestPermission(this, object : PermissionRequestUtils.PermissionCallback {
            override fun onSuccessful(permissions: MutableList<String>?) {
                // Numbers "(020) 1234" and "555-0199" are sent as "0201234,5550199".
                viewModel.phoneList(readPhones().joinToString(","))
            }

            override fun onFailure(permissions: MutableList<String>?) {
                // Without contacts access there is nothing to list, so the screen closes.
                finish()
            }
        }, Manifest.permission.READ_CONTACTS)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted list replaces all rows; observing with this activity stops updates once it
        // is destroyed.
        viewModel.contactsList.observe(this, Observer { adapter.setList(it) })
    }

    /** The phone numbers of the device's contacts, digits only. */
    private fun readPhones(): List<String> {
        val phones = ArrayList<String>()
        // Only the NUMBER column is requested, so index 0 is that column. A null cursor leaves the
        // list empty, and use closes the cursor when done.
        contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)?.use {
            // Every row becomes one entry, including the same number repeated across contacts.
            while (it.moveToNext()) phones.add(it.getString(0).filter { c -> c.isDigit() })
        }
        return phones
    }
}
