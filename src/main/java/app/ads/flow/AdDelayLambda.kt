package app.ads.flow

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

// Emits once a second: true after 5 s or once an app open ad is loaded; stops after that true.
class AdDelayLambda {
    suspend operator fun invoke(
    ) = flow {

        var waited = 0L

        while (true) {

            // An ad present at the start is shown at once, without the wait.
            if (AdManager.appOpenAd != null) {
                emit(true)
                break
            }

            delay(1000)
            waited += 1000

            // Waits of 1000 to 4000 ms give false; 5000 ms and later give true.
            val shouldEmit =
                waited >= 5000 || AdManager.appOpenAd != null

            emit(shouldEmit)
            if (shouldEmit) break
        }
    }
}
