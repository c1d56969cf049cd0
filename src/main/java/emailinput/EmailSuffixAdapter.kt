package emailinput

/** The email suffix chips of the email input screen. */
typealias EmailSuffixAdapter = app.emailsuffix.EmailSuffixAdapter
