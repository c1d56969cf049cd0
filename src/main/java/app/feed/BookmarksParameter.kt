package app.feed

// Asks for the bookmark changes made on this device.
class BookmarksParameter
