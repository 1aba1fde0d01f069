// Stand-in for the Crashlytics crash-report service (not served here): it writes each report to
// the log instead of sending it.
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;

public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private FirebaseCrashlytics() {}

  @NonNull
  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public void recordException(@NonNull Throwable throwable) {
    Log.e("FirebaseCrashlytics", "Non-fatal exception", throwable);
  }
}
