/*
 * Event that carries an ApolloRequest for operation data type D.
 */
package app.result

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class QueryRequestEvent<D : Operation.Data>(val request: ApolloRequest<D>) : Event
