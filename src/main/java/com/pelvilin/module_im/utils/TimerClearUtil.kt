/*
 * Converts auto-clear timer choices between display labels and second counts, in both directions,
 * and builds the tip sentence shown for a chosen setting. getCountDownSecond maps a label from the
 * timer_clear_tab string array to seconds, getCountDownTxt maps seconds back to a label, and
 * getCountDownTip wraps the same label in a notice. All three rely on the companion's label
 * constants, so a label must match its array entry exactly for the seconds lookup to succeed.
 * Nothing is stored between calls, and the methods can be called in any order.
 */
package com.pelvilin.module_im.utils

import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R

class TimerClearUtil {
    companion object {
        /**
         * Each constant's name suffix is the second count the methods map it to. The label for now
         * pairs with 0.
         */
        val now          = "即刻清理"
        val second_10    = "10秒"
        val second_30    = "30秒"
        val second_60    = "1分钟"
        val second_120   = "2分钟"
        val second_300   = "5分钟"
        val second_600   = "10分钟"
        val second_1800  = "30分钟"
        val second_3600  = "1小时"
        val second_7200  = "2小时"
        val second_18000 = "5小时"
        val second_43200 = "12小时"
        val second_86400 = "24小时"
        /**
         * close has no second count. getCountDownTxt returns it for any unlisted value or null,
         * and getCountDownSecond maps it to -1 through its else branch.
         */
        val close        = "关闭"
        /**
         *  根据选择的文本
         * @param text 文本
         */
        fun getCountDownSecond(text: String): Int {
            // The filter keeps only array entries equal to text, so the first match decides the
            // result. If text is absent from the array, the loop never runs and the method falls
            // through to -1. For example, "5分钟" present in the array yields 300.
            for (tab in ResUtils.getStringArray(R.array.timer_clear_tab).filter { it == text }) {
                return when (tab) {
                    "${TimerClearUtil.now}"         -> {
                        // 0 means clear immediately, which keeps it distinct from the -1 "no
                        // timer" result.
                        0
                    }
                    "${TimerClearUtil.second_10}"    -> {
                        10
                    }
                    "${TimerClearUtil.second_30}"    -> {
                        30
                    }
                    "${TimerClearUtil.second_60}"    -> {
                        60
                    }
                    "${TimerClearUtil.second_120}"   -> {
                        120
                    }
                    "${TimerClearUtil.second_300}"   -> {
                        300
                    }
                    "${TimerClearUtil.second_600}"   -> {
                        600
                    }
                    "${TimerClearUtil.second_1800}"  -> {
                        1800
                    }
                    "${TimerClearUtil.second_3600}"  -> {
                        3600
                    }
                    "${TimerClearUtil.second_7200}"  -> {
                        7200
                    }
                    "${TimerClearUtil.second_18000}" -> {
                        18000
                    }
                    "${TimerClearUtil.second_43200}" -> {
                        43200
                    }
                    "${TimerClearUtil.second_86400}" -> {
                        86400
                    }
                    else                             -> {
                        -1
                    }
                }
            }
            // Reached only when text is not an entry of timer_clear_tab. A label the array
            // contains but the when does not list returns -1 inside the loop instead.
            return -1
        }

        /**
         * 根据Id获得文本
         * @param second Int 倒计时Id 0代表即刻销毁
         * @return String 文本信息 可能保存着文本
         */
        fun getCountDownTxt(second: Int?): String {
            // Null and any unlisted number fall to else and give close. For example, 300 gives
            // second_300 while 45 gives close. Feeding the result to getCountDownSecond returns
            // the original number only for listed values whose label is in the array.
            return when (second) {
                0     -> {
                    now
                }
                10    -> {
                    second_10
                }
                30    -> {
                    second_30
                }
                60    -> {
                    second_60
                }
                120   -> {
                    second_120
                }
                300   -> {
                    second_300
                }
                600   -> {
                    second_600
                }
                1800  -> {
                    second_1800
                }
                3600  -> {
                    second_3600
                }
                7200  -> {
                    second_7200
                }
                18000 -> {
                    second_18000
                }
                43200 -> {
                    second_43200
                }
                86400 -> {
                    second_86400
                }
                else  -> {
                    close
                }
            }

        }

        /**
         * 根据Id返回倒计时描述文本
         * @param second 计时器的时间值
         * @return String 一句话描述
         */
        fun getCountDownTip(second: Int?): String {
            //  10     30    60   120   300   600   1800   3600   7200  18000  43200  86400 0
            return when (second) {
                // 0 uses a different sentence from the other cases, saying messages are cleared
                // when the session is exited rather than after a delay.
                0     -> {
                    "设置了已读消息${TimerClearUtil.now}，消息将会在退出会话时自动清理"
                }
                // Each nonzero listed value fills the same template with its matching label
                // constant.
                10    -> {
                    "设置了已读消息在${TimerClearUtil.second_10}后自动清理"
                }
                30    -> {
                    "设置了已读消息在${TimerClearUtil.second_30}后自动清理"
                }
                60    -> {
                    "设置了已读消息在${TimerClearUtil.second_60}后自动清理"
                }
                120   -> {
                    "设置了已读消息在${TimerClearUtil.second_120}后自动清理"
                }
                300   -> {
                    "设置了已读消息在${TimerClearUtil.second_300}后自动清理"
                }
                600   -> {
                    "设置了已读消息在${TimerClearUtil.second_600}后自动清理"
                }
                1800  -> {
                    "设置了已读消息在${TimerClearUtil.second_1800}后自动清理"
                }
                3600  -> {
                    "设置了已读消息在${TimerClearUtil.second_3600}后自动清理"
                }
                7200  -> {
                    "设置了已读消息在${TimerClearUtil.second_7200}后自动清理"
                }
                18000 -> {
                    "设置了已读消息在${TimerClearUtil.second_18000}后自动清理"
                }
                43200 -> {
                    "设置了已读消息在${TimerClearUtil.second_43200}后自动清理"
                }
                // After this last listed value, null and every unlisted number return an empty
                // string, unlike getCountDownTxt, which returns close for them.
                86400 -> {
                    "设置了已读消息在${TimerClearUtil.second_86400}后自动清理"
                }

                else  -> ""
            }
        }
    }
}
