package com.lordalin.es.miwifi.activities

/** The launcher. A placeholder: its own job (pairing or the map) is written on its own. */
class SplashActivity : BaseActivity()
