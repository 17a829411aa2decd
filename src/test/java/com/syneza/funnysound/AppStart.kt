package com.syneza.funnysound

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: runs the app in its host, Robolectric, on the stub catalog server. Boots the
 * application and the launcher activity, follows the start path to the first screen that waits
 * for the user, prints that screen and saves a screenshot to target/start-screen.png.
 * Run it with: mvn -B test -Dtest=AppStart (see README.md).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart {
    @Test
    fun start() {
        AppHost.describePhone()
        val server = AppHost.startServer()
        try {
            val screen = AppHost.pastSplash(AppHost.launch())
            val root = screen.window.decorView
            println("Screen: ${screen.javaClass.name}")
            AppHost.visibleTexts(root).forEach { println("  $it") }

            val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(shot))
            File("target/start-screen.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/start-screen.png")
        } finally {
            server.stop()
        }
    }
}
