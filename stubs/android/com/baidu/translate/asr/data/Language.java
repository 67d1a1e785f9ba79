// Stand-in for com.baidu.translate.asr.data.Language of Baidu's speech-translation SDK (discontinued): the language constants the app lists.
package com.baidu.translate.asr.data;

public enum Language {
    Arabic, German, French, Korean, Portuguese, Chinese, Japanese, Spanish, English, Cantonese, Russian, Italian, Dutch, Greek
}
