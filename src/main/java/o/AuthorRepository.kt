package o

/** Where an author's profile and posts are read from. */
interface AuthorRepository
