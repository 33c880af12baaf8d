package com.lanrinor.cleaner.junk.phonecleaner.app.framework.utils

import O8.n0_2
import androidx.annotation.Keep

@Keep
data class LanguageScreenState(
    val languageList: List<n0_2> = n0_2.h,
    var languageAbb: String = "en",
    var languageName: String = "English"
    )
