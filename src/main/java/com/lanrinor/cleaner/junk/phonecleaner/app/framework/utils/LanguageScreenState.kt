/*
 * Holds language-picker screen state: every LanguageOption entry, the chosen language code and
 * name (English by default), and an optional selected option.
 */
package com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils

import androidx.annotation.Keep
import app.ui2.LanguageOption

@Keep
data class LanguageScreenState(
    val languageList: List<LanguageOption> = LanguageOption.entries,
    var languageAbb: String = "en",
    var languageName: String = "English",
    val selectedLanguage: LanguageOption? = null
    )
