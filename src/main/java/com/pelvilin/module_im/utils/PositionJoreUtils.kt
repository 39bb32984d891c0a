package com.pelvilin.module_im.utils

class PositionJoreUtils {

    companion object{
        fun toPosition(p:String):Int{
            // "lord" gives 1, "manager" 2; "normal" and any other value give 0.
            return if(p=="normal")0 else if(p=="lord") 1 else if(p=="manager") 2 else 0
        }

        fun groupStatus(p:String):Int{
            return if(p=="normal") 0 else if(p=="lord") 1 else if(p=="manager") 2 else 0
        }

        /**
         * 1 for "normal", "lord" or "manager" (still in the group), 0 for anything else.
         */
        fun status(p:String?):Int{
            return if(p=="normal") 1 else if(p=="lord") 1 else if(p=="manager") 1 else 0
        }
    }

}
