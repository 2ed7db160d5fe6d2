package nb

/** The adviser's account (implemented by ra.AccountRepositoryImpl). */
interface AccountRepository
