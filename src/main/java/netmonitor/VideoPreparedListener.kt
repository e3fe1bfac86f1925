package netmonitor

import android.media.MediaPlayer
import com.dornerix.lteonlyapp.activities.OnBoardingActivity
import databinding.OnBoardingBinding

/**
 * Loops the onboarding video and starts it once it is prepared.
 */
class VideoPreparedListener(private val activity: OnBoardingActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
        (activity.binding.value as OnBoardingBinding).videoView.start()
    }
}
