package o

import androidx.appcompat.app.AppCompatActivity

/** The base of the app's stand-alone activities. */
open class BaseActivity : AppCompatActivity()
