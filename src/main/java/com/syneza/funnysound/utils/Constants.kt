/*
 * Holds shared preference keys, notification identifiers, intent keys and a card corner radius;
 * some are compile-time const values, others plain vals.
 */
package com.syneza.funnysound.utils

object Constants {
    val LANG_SETTING = "lang_setting"
    val DAILY_NOTI_CHANNEL_ID = "new_sounds_noti_channel"
    val DAILY_NOTI_ID = 1
    const val VOLUME_UPDATE_INTENT = "UPDATE_UI"
    val SELECTION = "selection"
    const val CATEGORY_KEY_OBJ = "category_obj"
    const val TARGET_SEQUENCE = "target_Sequence"
    const val lastSoundFile = "LAST_FILE"
    const val MY_CONSTANT_INT = 42
    const val CARD_CORNER_RADIUS = 40f
}
