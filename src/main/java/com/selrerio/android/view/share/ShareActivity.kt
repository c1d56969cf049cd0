/*
 * Shows the share screen for ShareViewModel and turns each event flow of the view model into an
 * action: SMS or email intents, a chooser, sending to a chosen app with or without an image, or
 * saving a picture of the screen. onCreate inflates the layout and binds the view model and a
 * Glide request manager, then starts one collector per flow. For image work, the visible content
 * or giveawayContent view is drawn to a bitmap and written off the main thread. Shared images go
 * to the cache and out through FileProvider, and saved images go to MediaStore. Before Android Q,
 * saving first passes through the storage permission, and permissionLauncher resumes the save once
 * the permission is granted.
 */
package com.selrerio.android.view.share

import android.Manifest
import dagger.hilt.android.AndroidEntryPoint
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ShareFragmentBindingBase
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.component.GlobalEvents
import app.component.SwitchCallback
import extensions.toLogMessage
import logging.LogHelper
import com.selrerio.android.R
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID

@AndroidEntryPoint(AppCompatActivity::class)
class ShareActivity : Hilt_ShareActivity(){

  /**
   * Created lazily and scoped to this activity, so it first comes into being when onCreate assigns
   * it to the binding.
   */
  val viewModel: ShareViewModel by viewModels()
  /**
   * Assigned in onCreate before any collector starts, and processToSaveImage and the image-sharing
   * collector read it, so neither may run before onCreate.
   */
  lateinit var binding: ShareFragmentBindingBase
  /**
   * Registered as a property initializer, so registration happens at construction, before the
   * activity starts, as the Activity Result API requires.
   */
  val permissionLauncher =
    registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
      if (!isGranted) {
        onPermissionRejected()
      } else {
        processToSaveImage(this)
      }
    }

  companion object{
    /**
     * Applied to the window in onCreate, before the content view is set.
     */
    const val STATUS_BAR_COLOR = Color.TRANSPARENT
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    window?.statusBarColor = STATUS_BAR_COLOR
    // Inflated with no parent and no attachment, then installed by setContentView on the next
    // line.
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.share, null, false)
    setContentView(binding.root)
    binding.viewModel = viewModel
    // Needed so LiveData used in the layout's binding expressions updates while the activity is
    // active.
    binding.lifecycleOwner = this
    binding.requestManager = Glide.with(this)

    viewModel.apply {
      // Every flow is collected with collectLatest, so a new event cancels the handling of an
      // earlier one that is still running.
      lifecycleScope.launchWhenCreated {
        dismissFlow.collectLatest { onBackPressed() }
      }

      lifecycleScope.launchWhenCreated {
        smsShareFlow.collectLatest {
          val translation = it.buildShareText(this@ShareActivity)
          Intent(Intent.ACTION_SENDTO).apply {
            // An smsto URI with no number opens the SMS app without a recipient, and the body text
            // travels in the sms_body extra.
            data = Uri.parse("smsto:")
            putExtra("sms_body", translation)
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // intent, so that case is logged and a toast is shown.
            try {
              startActivity(this)
            } catch (he: ActivityNotFoundException) {
              LogHelper.error("No activity found " + he.toLogMessage())
              Toast.makeText(this@ShareActivity, getString(R.string.no_apps_found), Toast.LENGTH_SHORT).show()
            }
          }
        }
      }

      lifecycleScope.launchWhenCreated {
        this@ShareActivity.viewModel.emailShareFlow.collectLatest {
          val subject = it.title
          val body = it.link
          Intent(Intent.ACTION_SENDTO).apply {
            // The mailto scheme limits candidates to email apps, with the event's title as the
            // subject and its link as the body.
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
            try {
              startActivity(this)
            } catch (he: ActivityNotFoundException) {
              LogHelper.error("No activity found " + he.toLogMessage())
              Toast.makeText(this@ShareActivity, getString(R.string.no_apps_found), Toast.LENGTH_SHORT).show()
            }
          }
        }
      }

      lifecycleScope.launchWhenCreated {
        this@ShareActivity.viewModel.otherShareFlow.collectLatest {
          // Built the same way as the SMS text, then handed to ShareIntents.chooser.
          val link = it.buildShareText(this@ShareActivity)
          ShareIntents.chooser(this@ShareActivity, link)
        }
      }

      lifecycleScope.launchWhenCreated {
        saveImageFlow.collectLatest {
          // Before Android Q, writing to shared storage needs the storage permission
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Pre-Q cases: if granted, save at once; if a rationale is due, show a dialog whose OK
            // launches the request and whose Cancel does nothing; otherwise launch the request
            // directly, and a denial reaches onPermissionRejected through the launcher.
            if (ContextCompat.checkSelfPermission(
                this@ShareActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
              ) == PackageManager.PERMISSION_GRANTED
            ) {
              processToSaveImage(this@ShareActivity)
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
              val dialogBuilder = MaterialAlertDialogBuilder(this@ShareActivity)
              dialogBuilder.setMessage(getString(R.string.request_storage_permission))
              dialogBuilder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
              }
              dialogBuilder.setNegativeButton(getString(R.string.cancel), null)
              dialogBuilder.show()

            } else {
              permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

          } else {
            // From Q on, inserting into MediaStore with a relative path needs no storage
            // permission.
            processToSaveImage(this@ShareActivity)
          }
        }
      }

      lifecycleScope.launchWhenCreated {
        this@ShareActivity.viewModel.appShareFlow.collectLatest {
          val text = it.first
          val packageName = it.second
          val label = it.third
          // Only one layout is captured: content is preferred over giveawayContent. If neither is
          // visible, or the write throws an IOException, the URI is null and sendWithImage is still called
          // with it.
          val uri: Uri? = withContext(Dispatchers.IO) {
            val bitmap = if (binding.content.isVisible) {
              binding.content.drawToBitmap()
            } else {
              if (binding.giveawayContent.isVisible) {
                binding.giveawayContent.drawToBitmap()
              } else {
                null
              }
            }

            if (bitmap == null) {
              return@withContext null
            }

            var fileUri: Uri? = null
            // Files go in an images folder under the cache directory with random UUID names, so
            // repeated shares never overwrite one another.
            val folder = File(this@ShareActivity.cacheDir, "images")
            try {
              folder.mkdirs()
              val file = File(folder, "${UUID.randomUUID()}.png")
              FileOutputStream(file).apply {
                // PNG is lossless, so the quality argument of 90 has no effect here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, this)
                flush()
                close()
              }
              // The authority must match a FileProvider declared for the app whose paths cover
              // cache/images.
              fileUri = FileProvider.getUriForFile(this@ShareActivity, "com.selrerio.android.provider.file", file)
            } catch (ioException: IOException) {
              LogHelper.error("IOException while trying to write file for sharing: " + ioException.toLogMessage())
            }

            fileUri
          }

          ShareIntents.sendWithImage(this@ShareActivity, text, uri, packageName, label)
        }
      }

      lifecycleScope.launchWhenCreated {
        // Messenger gets only the text, with no captured image.
        this@ShareActivity.viewModel.facebookMessengerFlow.collectLatest {
          val text = it.first
          val packageName = it.second
          val label = it.third
          ShareIntents.sendToApp(this@ShareActivity, text, packageName, label)
        }
      }


    }
  }

  /**
   * Runs on the activity's lifecycleScope: the capture and write happen on the IO dispatcher, and
   * then the screen closes on the main thread.
   */
  fun processToSaveImage(activity: ShareActivity) {
    activity.lifecycleScope.launch {
      withContext(Dispatchers.IO) {
        val bitmap = if (activity.binding.content.isVisible) {
          activity.binding.content.drawToBitmap()
        } else {
          if (activity.binding.giveawayContent.isVisible) {
            activity.binding.giveawayContent.drawToBitmap()
          } else {
            null
          }
        }
        // This leaves only the IO block, so onBackPressed below still runs when neither view is
        // visible.
        if (bitmap == null) return@withContext
        var uri: Uri?
        var outputStream: OutputStream? = null
        val filename = "${UUID.randomUUID()}.jpg"
        // Built under the app-specific external pictures directory plus the app name, and used as
        // the file target only on the pre-Q path.
        val folderPath =
          "${activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}/${activity.getString(
            R.string.app_name
          )}"
        val folder = File(folderPath)
        if (!folder.exists()) {
          folder.mkdir()
        }
        var isSuccessful: Boolean
        // Pre-Q: a MediaStore row is inserted whose DATA column points at filePath, and the JPEG
        // is then written straight to that path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          val filePath = "$folderPath/$filename"
          val values = ContentValues().apply {
            put(MediaStore.Images.Media.TITLE, "Orbitly photo")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
            put(MediaStore.Images.ImageColumns.DATA, filePath)
          }
          activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
          try {
            outputStream = FileOutputStream(filePath)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
            outputStream.flush()
            outputStream.close()
            isSuccessful = true
          } catch (e: Exception) {
            LogHelper.error("Save image exception: " + e.toLogMessage())
            isSuccessful = false
            outputStream?.close()
          }

        } else {
          // Q and later: the image goes to Pictures/<app name> through the URI that MediaStore's
          // insert returns.
          val values = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "${Environment.DIRECTORY_PICTURES}/${activity.getString(
              R.string.app_name)}")
            put(MediaStore.Images.Media.DISPLAY_NAME, filename)
            put(MediaStore.Images.Media.TITLE, "Orbitly photo")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
          }
          uri = activity.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
          try {
            // If insert returned null, the !! throws a NullPointerException, which the catch below
            // turns into isSuccessful = false.
            outputStream = activity.contentResolver.openOutputStream(uri!!)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream!!)
            outputStream.flush()
            outputStream.close()
            // isSuccessful has no initial value, and each branch assigns it in both try and catch,
            // so it is always set before it is read.
            isSuccessful = true
          } catch (e: Exception) {
            LogHelper.error("Save image exception: " + e.toLogMessage())
            isSuccessful = false
            outputStream?.close()
          }
        }

        val message = if (isSuccessful) {
          activity.getString(R.string.image_save_success)
        } else {
          activity.getString(R.string.image_save_failed)
        }
        // The result message goes to GlobalEvents.toasts rather than to a local Toast.
        GlobalEvents.toasts.emit(message)
      }

      // Runs after the IO block finishes, whether or not the image was saved.
      activity.onBackPressed()
    }
  }

  private fun onPermissionRejected() {
    // The denied result shows the no-permission dialog, as the launcher's callback does.
    SwitchCallback(this).onActivityResult(false)
  }

}
