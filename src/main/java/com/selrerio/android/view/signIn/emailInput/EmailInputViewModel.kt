package com.selrerio.android.view.signIn.emailInput

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrerio.android.R
import com.selrerio.android.view.signIn.EmailSignInViewModel
import com.google.firebase.auth.FirebaseAuth
import app.common.StringStore
import app.component.GlobalEvents
import i1.t_2
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import org.json.JSONException
import pb.g_2
import app.ui.item.EmailSuffixItemUi
import xe.c_2
import ye.e_2
import ye.f_2

@HiltViewModel
class EmailInputViewModel @Inject constructor(
  @ApplicationContext private val context: Context,
  private val emailPattern: Pattern,
  remoteConfig: c_2,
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
    val parameterHandler: f_2 = remoteConfig.h
    val activatedConfig: e_2? = f_2.a(parameterHandler.c)
    // A JSONException while reading the key is treated like a missing activated value, so the
    // default value is tried next.
    var emailSuffixesString: String? = if (activatedConfig != null) {
      try {
        activatedConfig.b.getString("emailSuffixes")
      } catch (exception: JSONException) {
        null
      }
    } else {
      null
    }
    if (emailSuffixesString != null) {
      // Tells the registered listeners which activated value was read
      val config = f_2.a(parameterHandler.c)
      // Listeners are told only when the activated value was used, never when the default or the
      // empty fallback was.
      if (config != null) {
        // The listener collection stays locked while it is iterated, so it cannot change mid-loop.
        synchronized(parameterHandler.a) {
          for (listener in parameterHandler.a) {
            parameterHandler.b.execute(t_2(listener, "emailSuffixes", config))
          }
        }
      }
    } else {
      val defaultConfig = f_2.a(parameterHandler.d)
      emailSuffixesString = if (defaultConfig != null) {
        try {
          defaultConfig.b.getString("emailSuffixes")
        } catch (exception: JSONException) {
          null
        }
      } else {
        null
      }
      // Neither value has the key, so a warning is logged and an empty string is used so the split
      // below still runs.
      if (emailSuffixesString == null) {
        Log.w(
          "FirebaseRemoteConfig",
          String.format("No value of type '%s' exists for parameter key '%s'.", "String", "emailSuffixes")
        )
        emailSuffixesString = ""
      }
    }

    // Each pipe-delimited part becomes one item in order, so "a.com|b.com" gives two suffix items,
    // "a.com" then "b.com".
    emailSuffixesString.split("|")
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

  private suspend fun emitNextResult(result: g_2<Void>) {
    val errorMessage = result.l()
    if (errorMessage != null) GlobalEvents.errors.emit(errorMessage)
    else GlobalEvents.toasts.emit(context.getString(R.string.something_went_wrong))
  }

  private suspend fun emitInvalidEmailMessage() {
    GlobalEvents.toasts.emit(context.getString(R.string.email_format_invalid))
  }

  fun onPrivacyPolicyClick() {
    viewModelScope.launch {
      openUrlEvents.emit((if ("prod" == "prod") "https://website.example/" else "https://dev.website.example/") + "/privacy")
    }
  }

  fun onTermOfUseClick() {
    viewModelScope.launch {
      openUrlEvents.emit((if ("prod" == "prod") "https://website.example/" else "https://dev.website.example/") + "/terms")
    }
  }
}
