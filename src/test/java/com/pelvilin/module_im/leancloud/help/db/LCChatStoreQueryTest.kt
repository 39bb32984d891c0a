/*
 * Checks the local chat store through its helpers without a server: receive writes synthetic text
 * messages straight into the store with cacheConversation, and the tests read them back through
 * the helpers' callback queries. page and the other reads copy the callback's result into a local
 * and read it once the call is over, so they depend on the callbacks running before the query
 * returns. The tests cover message paging in both directions, the split of private conversations
 * by the follow flag, and deleting a single conversation.
 */
package com.pelvilin.module_im.leancloud.help.db

import cn.leancloud.im.v2.messages.AVIMTextMessage
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The local chat store's query rules, through the real helpers on the in-memory Realm stand-in. */
@RunWith(RobolectricTestRunner::class)
class LCChatStoreQueryTest {
    private val context = RuntimeEnvironment.getApplication()
    private val messages = LCChatConversationHelp.getInstance(context)
    private val conversations = LCChatLastConversationHelp.getInstance(context)

    /**
     * Message and UUID ids are built from the conversation and the time, so each call stores a
     * distinct message; the time also becomes the stored createTime.
     */
    private fun receive(conversationId: String, from: String, time: Long, text: String = "hi $time") {
        val message = AVIMTextMessage()
        message.conversationId = conversationId
        message.from = from
        message.timestamp = time
        message.messageId = "$conversationId-$time"
        message.text = text
        message.attrs = mapOf("id" to from, "nickname" to "n-$from", "conversationType" to 0, "UUID" to "uuid-$conversationId-$time")
        messages.cacheConversation(null, message, true)
    }

    /**
     * Returns the messages older than before; the tests show the bound is exclusive and a page
     * holds at most 20 messages, oldest first.
     */
    private fun page(conversationId: String, before: Long): List<IMMessageModel> {
        var result: List<IMMessageModel> = emptyList()
        messages.queryMessagePage(conversationId, before) { result = it }
        return result
    }

    @Test
    fun pagesGoBackFromTheNewestAndAreOldestFirst() {
        (1..25).forEach { receive("page", "u0", it * 1000L) }

        // With 25 messages timed 1000 to 25000, the newest page is 6000..25000, and asking for
        // messages before 6000 returns the remaining 1000..5000.
        val newest = page("page", Long.MAX_VALUE)
        assertEquals((6..25).map { it * 1000L }, newest.map { it.createTime })
        assertEquals(listOf(1000L, 2000L, 3000L, 4000L, 5000L), page("page", newest[0].createTime!!).map { it.createTime })

        var later: List<IMMessageModel> = emptyList()
        // Going forward from 20000 returns 21000..25000, so this bound is exclusive too.
        messages.queryGreaterMessagePage("page", 20000L) { later = it }
        assertEquals((21..25).map { it * 1000L }, later.map { it.createTime })
    }

    @Test
    fun followFilterSplitsPrivateConversations() {
        receive("f1", "followed", 1000L)
        receive("f2", "stranger", 2000L)
        // Only followed is marked; the true or false argument below picks that side of the split,
        // and the single message gives an unread count of 1.
        LCChatProfileCacheHelp.getInstance().updateSelfAndFriendFollow(context, "followed", true)

        var followed: List<IMConversationModel> = emptyList()
        var others: List<IMConversationModel> = emptyList()
        conversations.queryMessageConversation(0, true, object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {
            override fun onCallBack(conversations: MutableList<IMConversationModel>?) { followed = conversations!! }
        })
        conversations.queryMessageConversation(0, false, object : LCChatLastConversationHelp.QueryAllMessageByCreateIdCallBack {
            override fun onCallBack(conversations: MutableList<IMConversationModel>?) { others = conversations!! }
        })
        // Filtered to this test's f ids so rows that other tests stored through the same helpers
        // do not count.
        assertEquals(listOf("followed"), followed.filter { it.conversationId!!.startsWith("f") }.map { it.receiveId })
        assertEquals(listOf("stranger"), others.filter { it.conversationId!!.startsWith("f") }.map { it.receiveId })
        assertEquals(1, followed.first { it.receiveId == "followed" }.unreadCount)
    }

    @Test
    fun deleteByConversationRemovesOnlyThatConversation() {
        receive("d1", "u1", 1000L)
        receive("d1", "u1", 2000L)
        receive("d2", "u2", 3000L)

        messages.deleteAllByConversationId("d1")
        conversations.deleteByConversationId("d1")

        // Seeded non-null so the null checks prove each callback ran and found nothing; d2's
        // message must survive the deletion.
        var last: IMMessageModel? = IMMessageModel()
        messages.queryLastMessage("d1") { last = it }
        assertNull(last)
        assertEquals(emptyList<IMMessageModel>(), page("d1", Long.MAX_VALUE))
        assertEquals(listOf("hi 3000"), page("d2", Long.MAX_VALUE).map { it.messageText })
        var row: IMConversationModel? = IMConversationModel()
        conversations.queryConversation("d1", object : LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
            override fun onCallBack(conversation: IMConversationModel?) { row = conversation }
        })
        assertNull(row)
    }
}
