/*
 * Holds three unrelated helpers. The first turns a create-order mutation result into a payment
 * Order. The second unwraps an h_2 node that may sit inside a q_2. The third is an Apollo adapter
 * that writes RemoveChatMutationInput to JSON and refuses to read it.
 */
package app.graphql.adapters;

import app.api.types.RemoveChatMutationInput;
import app.api.types.SubscriptionForType;
import app.graphql.CreateOrderMutation;
import app.graphql.adapter.ErrorHelper;

import payment.Order;
import payment.SubscriptionFor;



import zi.h_2;
import zi.q_2;
import zi.t_2;
import com.apollographql.apollo3.api.Adapter;
import com.apollographql.apollo3.api.Adapters;
import com.apollographql.apollo3.api.CustomScalarAdapters;
import com.apollographql.apollo3.api.Optional;
import com.apollographql.apollo3.api.json.JsonReader;
import com.apollographql.apollo3.api.json.JsonWriter;

public final class ChatInputAdapter implements Adapter {
   public static final ChatInputAdapter INSTANCE = new ChatInputAdapter();
   public static final Object CONDITION_FALSE = new t_2("CONDITION_FALSE");

   // Maps the order returned by the mutation to the payment model.
   public static final Order toModel(CreateOrderMutation.Data data) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "<this>");
      CreateOrderMutation.CreateOrder createOrder = data.createOrder;
      CreateOrderMutation.OrderData orderData;
      if(createOrder != null) {
         orderData = createOrder.data;
      } else {
         orderData = null;
      }

      String orderId;
      // A missing order or order id becomes an empty id, not null.
      if(orderData == null || (orderId = orderData.orderId) == null) {
         orderId = "";
      }

      // Amount, currency and payment id stay null when the response has no order data.
      Integer amount = orderData != null ? Integer.valueOf(orderData.amount) : null;
      String currency = orderData != null ? orderData.currency : null;
      String paymentId = orderData != null ? orderData.paymentId : null;
      CreateOrderMutation.Subscription subscription;
      SubscriptionForType subscriptionForType;
      String subscriptionForName;
      // Any missing link in order, subscription or subscriptionFor leaves the name null.
      if(orderData != null && (subscription = orderData.subscription) != null && (subscriptionForType = subscription.subscriptionFor) != null) {
         subscriptionForName = subscriptionForType.name();
      } else {
         subscriptionForName = null;
      }

      // String.valueOf turns a null name into the text "null", which falls through to UNKNOWN
      // unless some SubscriptionFor has that value.
      String key = String.valueOf(subscriptionForName);
      SubscriptionFor[] values = SubscriptionFor.values();
      int length = values.length;
      int index = 0;
      SubscriptionFor match;
      // Linear scan comparing each constant's value with the GraphQL enum name; the first match
      // wins.
      while(true) {
         if(index >= length) {
            match = null;
            break;
         }

         match = values[index];
         if(kotlin.jvm.internal.Intrinsics.areEqual(match.value, key)) {
            break;
         }

         ++index;
      }

      SubscriptionFor subscriptionFor = match == null ? SubscriptionFor.UNKNOWN : match;
      return new Order(orderId, amount, currency, null, null, null, paymentId, null, null, subscriptionFor, 440);
   }

   // Returns the node held by a q_2 wrapper, or the object itself otherwise.
   public static final h_2 unwrap(Object node) {
      // Only a q_2 whose a field is non-null is unwrapped.
      boolean wrapped = node instanceof q_2;
      h_2 inner = null;
      q_2 wrapper;
      if(wrapped) {
         wrapper = (q_2)node;
      } else {
         wrapper = null;
      }

      if(wrapper != null) {
         inner = (h_2)wrapper.a;
      }

      // Anything else is cast to h_2 directly, so an object that is neither throws
      // ClassCastException.
      return inner == null ? (h_2)node : inner;
   }

   @Override
   public Object d(JsonReader reader, CustomScalarAdapters customScalarAdapters) {
      // Reading always fails, because this type is only ever sent as input.
      throw ErrorHelper.newStateException(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position");
   }

   @Override
   public void e(JsonWriter writer, CustomScalarAdapters customScalarAdapters, Object input) {
      try {
         // The cast runs before the null checks, so a wrong type throws ClassCastException, which
         // the catch rethrows unchanged.
         RemoveChatMutationInput value = (RemoveChatMutationInput)input;
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(writer, "writer");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customScalarAdapters, "customScalarAdapters");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
         // chatId is always written.
         writer.name("chatId");
         Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.chatId);
         Optional.Present present;
         // An absent clientMutationId omits the field entirely, while a present null is written as
         // JSON null.
         if(value.clientMutationId instanceof Optional.Present) {
            writer.name("clientMutationId");
            present = (Optional.Present)value.clientMutationId;
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, present);
         }
      } catch (Throwable thrown) {
         // Passes checked exceptions such as I/O failures from the writer through without wrapping
         // them.
         throw rethrow(thrown);
      }
   }

   // Rethrows any throwable, including checked ones, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable escapes unchanged and the declared
      // return is never reached.
      throw (T)thrown;
   }
}
