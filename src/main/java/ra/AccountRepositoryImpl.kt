/*
 * Supplies AccountRepository through Hilt: the module binds the interface to AccountRepositoryImpl
 * in the singleton component.
 */
package ra

import app.user2.UserDataSource
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Inject
import nb.AccountRepository

/** The adviser's account, read through the user data source. */
class AccountRepositoryImpl @Inject constructor(val dataSource: UserDataSource) : AccountRepository

@Module
@InstallIn(SingletonComponent::class)
abstract class AccountModule {
    @Binds
    abstract fun accountRepository(impl: AccountRepositoryImpl): AccountRepository
}
