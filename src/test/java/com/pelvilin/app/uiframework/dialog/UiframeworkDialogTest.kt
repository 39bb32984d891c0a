/*
 * Shows each dialog over a Robolectric AppCompatActivity and idles the main looper so the dialog
 * is laid out. It then clicks the dialog's views or sends key events, and checks both the listener
 * calls and whether the dialog is still shown.
 */
package com.pelvilin.app.uiframework.dialog

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelvilin.app.uiframework.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialogs' buttons and rows, clicked on a shown dialog, reach the caller's listener. */
@RunWith(RobolectricTestRunner::class)
class UiframeworkDialogTest {

    /**
     * The theme is set before setup() creates the activity, so the dialogs inflate with AppTheme.
     */
    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.torvavex.app.R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun confirmDialogButtonsReachTheListener() {
        val clicks = mutableListOf<String>()
        val dialog = ConfirmDialog(activity()).setTitle("提示").setMessage("确定删除吗？")
            .setListener(object : ConfirmDialog.DialogListener {
                override fun onConfirm(dialog: ConfirmDialog) { clicks += "confirm" }
                override fun onCancel(dialog: ConfirmDialog) { clicks += "cancel"; dialog.dismiss() }
            })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        // Confirm leaves the dialog shown, since neither the listener nor the click itself
        // dismisses it; cancel closes it only through the listener's dismiss().
        assertTrue(dialog.findViewById<View>(R.id.tv_confirm)!!.performClick())
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.tv_cancel)!!.performClick())
        assertEquals(listOf("confirm", "cancel"), clicks)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun inputAndTipDialogsBackKeyCancelsOnlyOnceCancellingIsAllowed() {
        for (dialog in listOf(InputDialog(activity()).setTitle("添加标签"), TipDialog(activity()).setTitle("提示"))) {
            dialog.show()
            shadowOf(Looper.getMainLooper()).idle()
            // Sends both a down and an up event of the back key, as a real press would.
            fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { dialog.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            back()
            assertTrue(dialog.isShowing)
            // The first back press leaves the dialog open; once setCanceledOnTouchOutside(true) is
            // called, back closes it.
            dialog.setCanceledOnTouchOutside(true)
            back()
            assertFalse(dialog.isShowing)
        }
    }

    @Test
    fun bottomChoiceDialogRowGivesItsIndex() {
        val picked = mutableListOf<Int>()
        val dialog = BottomChoiceDialog(activity()).setList(listOf("拍照", "从相册选择", "删除"))
            .setOnItemClickListener(object : BottomChoiceDialog.OnItemClickListener {
                override fun onItemClick(index: Int) { picked += index }
            })
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        val rv = dialog.findViewById<RecyclerView>(R.id.rv)!!
        assertEquals(3, rv.childCount)
        // The third row answers with index 2, and the dialog dismisses itself after the click.
        assertTrue(rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick())
        assertEquals(listOf(2), picked)
        assertFalse(dialog.isShowing)
    }
}
