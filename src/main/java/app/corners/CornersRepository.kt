package app.corners

import android.content.SharedPreferences
import app.network2.ApiService
import com.apollographql.apollo3.ApolloClient as ClientConfig
import app.sound.CornerRepository
import app.json.JsonConverter
import app.sound.CornerType
import app.ui.route.Result
import com.calvavo.jumpingmindsdata.corners.FlowCornerData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * sharedPref is a bare constructor parameter and is not kept as a property.
 */
class CornersRepository(
    val calvaVoApi: ApiService,
    val calvaVoGraphApi: ClientConfig,
    sharedPref: SharedPreferences
) : CornerRepository {
    private val json = JsonConverter()

    /** Morning screens come from the morning query, every other corner's from the peace query. */
    override fun getFlowCornerData(mood: String, cornerType: CornerType): Flow<Result<List<FlowCornerData>>> = flow {
        if (cornerType == CornerType.MORNING_CORNER) MCornerDataLoader(this@CornersRepository, mood).load(this)
        else MCornerDataTransformer(this@CornersRepository, mood).transform(this)
    }
}

/** The corners' server calls as the loaders name them. */
typealias CornersDataSource = CornersRepository

/** The GraphQL client under the loaders' name for it. */
val CornersRepository.graphApi: ClientConfig get() = calvaVoGraphApi
