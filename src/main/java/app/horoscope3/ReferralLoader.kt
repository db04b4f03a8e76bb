package app.horoscope3

import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.referral.ReferralRepository
import threading.CoroutineDispatchers

class ReferralLoader(
    private val dispatchers: CoroutineDispatchers,
    private val referralRepository: ReferralRepository
) {
    // Suspends the coroutine until referrals are loaded, then returns a list of referrals.
    suspend fun fetchReferrals(): List<*> = withContext(dispatchers.main()) {
        // The listener must call onResult exactly once; a second call throws from resume and no
        // call suspends forever.
        suspendCoroutine<List<Any?>> { continuation ->
            referralRepository.loadReferrals(object : ReferralRepository.ReferralListener {
                // Called when referral loading completes.
                override fun onResult(throwable: Throwable?, referrals: List<*>?) {
                    // Errors are swallowed, so callers cannot tell a failure from having no
                    // referrals.
                    if (throwable != null) {
                        // In case of error, resume with an empty list.
                        continuation.resume(emptyList())
                    } else {
                        // Otherwise, resume with the loaded referrals or an empty list if null.
                        continuation.resume(referrals ?: emptyList())
                    }
                }
            })
        }
    }
}
