package com.lordalin.es.miwifi.models

/** One line of text in a list. */
class SimpleRecycleViewItemModel(val itemContent: String)
