package com.selrerio.android.view.signIn.emailInput

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.view.signIn.EmailSignInViewModel
import com.google.firebase.auth.FirebaseAuth
import app.common.StringStore
import app.component.GlobalEvents
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.ActionCodeSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.selrerio.android.BuildConfig
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ui.item.EmailSuffixItemUi

@HiltViewModel
class EmailInputViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  private val emailPattern: Pattern,
  remoteConfig: FirebaseRemoteConfig,
  private val firebaseAuth: FirebaseAuth,
  private val authenticationManager: StringStore
) : ViewModel() {

  /**
   * Must be assigned before first use, or reading it throws.
   */
  lateinit var emailSignInViewModel: EmailSignInViewModel

  private val emailSuffixesState = MutableStateFlow(emptyList<EmailSuffixItemUi>())
  val emailSuffixes: StateFlow<List<EmailSuffixItemUi>> = emailSuffixesState.asStateFlow()

  private val emailSuffixClicks = MutableSharedFlow<String>()
  val emailSuffixClickFlow: SharedFlow<String> = emailSuffixClicks.asSharedFlow()

  private val openUrlEvents = MutableSharedFlow<String>()
  val openUrlFlow: SharedFlow<String> = openUrlEvents

  init {
    // Email suffixes come as a String, where each email suffix is delimited by pipe (|)
    // We need to split this String and emit it into emailSuffixesState so that our views can show any UI updates when
    // emailSuffixesState changes
    val emailSuffixItems = mutableListOf<EmailSuffixItemUi>()

    // Activated value first, then the default value, else an empty string
    val emailSuffixesString = remoteConfig.getString("emailSuffixes")

    // Each pipe-delimited part becomes one item in order, so "a.com|b.com" gives two suffix items,
    // "a.com" then "b.com".
    emailSuffixesString.split("|")
      .filter { it.isNotEmpty() }
      .forEach { emailSuffixItems.add(EmailSuffixItemUi(it)) }

    val emailSuffixList = emailSuffixItems.toList()
    // The emit runs in a coroutine; until it does, emailSuffixes holds the empty initial list.
    viewModelScope.launch {
      emailSuffixesState.emit(emailSuffixList)
    }
  }

  /**
   * The shared flow has no replay, so a click emitted while nothing collects is not kept.
   */
  fun onEmailSuffixClick(clickedEmailSuffix: String) {
    viewModelScope.launch {
      emailSuffixClicks.emit(clickedEmailSuffix)
    }
  }

  /**
   * A valid address gets a sign-in link; it is kept in the store so the link can complete the
   * sign-in (MainViewModel), and the confirmation page follows. An invalid one only shows a message.
   */
  fun onNextClick(email: String) {
    viewModelScope.launch {
      if (!emailPattern.matcher(email).matches()) {
        emitInvalidEmailMessage()
        return@launch
      }
      // The link opens the app again (guess: the app's own link host).
      val settings = ActionCodeSettings.newBuilder()
        .setUrl(if (BuildConfig.FLAVOR == "prod") "https://app.example/" else "https://dev.app.example/")
        .setHandleCodeInApp(true)
        .setAndroidPackageName(BuildConfig.APPLICATION_ID, true, null)
        .build()
      val result = firebaseAuth.sendSignInLinkToEmail(email, settings)
      suspendCancellableCoroutine { cont -> result.addOnCompleteListener { cont.resume(Unit) } }
      if (result.isSuccessful) {
        authenticationManager.value = email
        emailSignInViewModel.navigateConfirmEmail(email)
      } else {
        emitNextResult(result)
      }
    }
  }

  private suspend fun emitNextResult(result: Task<Void>) {
    val errorMessage = result.exception
    if (errorMessage != null) GlobalEvents.errors.emit(errorMessage)
    else GlobalEvents.toasts.emit(context.getString(R.string.something_went_wrong))
  }

  private suspend fun emitInvalidEmailMessage() {
    GlobalEvents.toasts.emit(context.getString(R.string.email_format_invalid))
  }

  fun onPrivacyPolicyClick() {
    viewModelScope.launch {
      openUrlEvents.emit((if ("prod" == "prod") "https://website.example/" else "https://dev.website.example/") + "privacy")
    }
  }

  fun onTermOfUseClick() {
    viewModelScope.launch {
      openUrlEvents.emit((if ("prod" == "prod") "https://website.example/" else "https://dev.website.example/") + "terms")
    }
  }
}
