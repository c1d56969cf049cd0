#!/usr/bin/env python3
# Stand-in for the app's backend: writes the made-up data files the test server (BackendServer.kt)
# serves. Run once by hand (python3 make_data.py) from this folder; the output is committed.
# Fixed seed, so a rerun gives the same files. Times are stored relative to "now" (minutes/hours/days
# ago or ahead); the server turns them into dates when it starts.
import json, random

R = random.Random(20240301)
ABOUT = "Stand-in data for the app's backend (made up; served by stubs/backend/BackendServer.kt)."


def dump(name, obj):
    with open(name, "w") as f:
        json.dump(obj, f, separators=(",", ":"), ensure_ascii=False)
        f.write("\n")


# ---------------------------------------------------------------- publishers + articles
PUBLISHERS = [
    ("coindesk-wire", "Coin Desk Wire", "Daily market coverage and analysis of digital assets."),
    ("block-ledger", "The Block Ledger", "Research-driven reporting on blockchains and the companies building them."),
    ("chain-times", "Chain Times", "Breaking crypto news, regulation and policy from around the world."),
    ("decrypted", "Decrypted Daily", "Plain-language explainers on Web3, NFTs and gaming."),
    ("hash-report", "Hash Report", "Mining, Bitcoin network data and on-chain analytics."),
    ("defi-pulse-news", "DeFi Pulse News", "Protocols, yields and governance across decentralised finance."),
    ("token-tribune", "Token Tribune", "Altcoin markets, listings and token launches."),
    ("metaverse-post", "Metaverse Post", "Play-to-earn, virtual worlds and digital collectibles."),
    ("policy-chain", "PolicyChain", "Lawmakers, regulators and courts on crypto."),
    ("satoshi-street", "Satoshi Street", "Trading desks, funds and the institutional side of crypto."),
]

CATS = ["bitcoin", "ethereum", "NFTs", "gaming", "altcoin", "policy", "blockchain"]
RELATED = {
    "bitcoin": ["policy", "blockchain", "altcoin"],
    "ethereum": ["altcoin", "bitcoin", "NFTs"],
    "NFTs": ["gaming", "ethereum", "blockchain"],
    "gaming": ["NFTs", "ethereum", "altcoin"],
    "altcoin": ["ethereum", "policy", "gaming"],
    "policy": ["bitcoin", "altcoin", "blockchain"],
    "blockchain": ["policy", "bitcoin", "ethereum"],
}
CAT_PUBS = {
    "bitcoin": ["coindesk-wire", "hash-report", "satoshi-street"],
    "ethereum": ["block-ledger", "defi-pulse-news", "coindesk-wire"],
    "NFTs": ["decrypted", "metaverse-post", "block-ledger"],
    "gaming": ["metaverse-post", "decrypted"],
    "altcoin": ["token-tribune", "coindesk-wire", "satoshi-street"],
    "policy": ["policy-chain", "chain-times"],
    "blockchain": ["block-ledger", "chain-times", "defi-pulse-news"],
}

FILL = {
    "coin": ["Solana", "Cardano", "Avalanche", "Polkadot", "Chainlink", "Litecoin", "Dogecoin", "XRP", "Tron", "Near",
             "Aptos", "Arbitrum", "Optimism", "Cosmos", "Toncoin", "Polygon"],
    "agency": ["the SEC", "the CFTC", "the European Commission", "the UK Treasury", "Japan's FSA", "Singapore's MAS",
               "the Federal Reserve", "Hong Kong's SFC", "Brazil's central bank", "the IMF"],
    "country": ["Germany", "South Korea", "Canada", "Australia", "the UAE", "Argentina", "Nigeria", "India", "France",
                "Switzerland", "Thailand", "Mexico"],
    "firm": ["a Wall Street bank", "a Nasdaq-listed miner", "a large asset manager", "a payments giant",
             "a sovereign wealth fund", "a top-five exchange", "a Silicon Valley venture firm", "a pension fund"],
    "game": ["Star Forge", "Pixel Realms", "Legends of Arcadia", "Mech Arena X", "Block Kart", "Moonbound",
             "Shard Tactics", "Neon Drift", "Farmverse", "Dungeon DAO"],
    "nft": ["Bored Primates", "Crypto Kittens", "Pixel Punks", "Azuri", "Doodlers", "Moon Birds", "Clone Y",
            "Art Blocks Prime", "Meebits Too", "Chromie Squiggles"],
    "chain": ["Ethereum", "Solana", "Polygon", "Avalanche", "Base", "Arbitrum", "Cosmos", "Near"],
    "price": ["$38,000", "$41,500", "$43,200", "$45,000", "$47,800", "$50,000", "$52,300", "$36,900"],
    "eth": ["$2,100", "$2,350", "$2,480", "$2,600", "$2,900", "$3,150", "$1,980", "$3,400"],
    "pct": ["4%", "6%", "8%", "11%", "12%", "15%", "18%", "22%", "25%", "31%"],
    "amount": ["$120 million", "$250 million", "$40 million", "$1.2 billion", "$75 million", "$500 million",
               "$18 million", "$900 million"],
    "num": ["2", "3", "5", "12", "20", "40", "100"],
}

TITLES = {
    "bitcoin": [
        "Bitcoin Climbs Above {price} as ETF Inflows Accelerate",
        "Bitcoin Slips Below {price} After Fed Minutes Spook Traders",
        "Bitcoin Hashrate Hits Record as Miners Add {num} New Sites",
        "{firm} Adds Bitcoin to Its Balance Sheet, Filing Shows",
        "Bitcoin Options Traders Pile Into {price} Calls Before Expiry",
        "Long-Term Holders Hold Firm as Bitcoin Tests {price}",
        "Bitcoin Fees Jump {pct} as Ordinals Activity Returns",
        "Spot Bitcoin Funds See {amount} in Weekly Inflows",
        "Lightning Network Capacity Grows {pct} in a Month",
        "Bitcoin Miners Sell Less as Halving Approaches",
        "Bitcoin Dominance Rises to Highest Level Since 2021",
        "Analysts Eye {price} as Bitcoin Volatility Sinks to Lows",
    ],
    "ethereum": [
        "Ether Rallies to {eth} Ahead of Network Upgrade",
        "Ethereum Staking Deposits Top {amount} in a Week",
        "Ethereum Developers Set Date for Next Testnet Fork",
        "Layer-2 Fees on Ethereum Drop {pct} After Blob Launch",
        "Ether Falls to {eth} as Gas Fees Spike",
        "{firm} Files for Spot Ether Fund",
        "Ethereum Validators Pass the One Million Mark",
        "Restaking Protocols Draw {amount} of Ether",
        "Ether Burn Rate Climbs as NFT Mints Return",
        "Ethereum Foundation Funds {num} Client Teams",
        "Ether Options Skew Turns Bullish Near {eth}",
    ],
    "NFTs": [
        "{nft} Floor Price Jumps {pct} After Surprise Airdrop",
        "NFT Trading Volume Rebounds to {amount} in a Month",
        "{nft} Holders Vote on New Licensing Terms",
        "Marketplace Cuts Creator Royalties, Artists Push Back",
        "{nft} Collection Sells Out in {num} Minutes",
        "Auction House Sells Generative Art Piece for {amount}",
        "NFT Lending Volumes Grow {pct} as Blue Chips Recover",
        "{chain} NFT Sales Overtake Rivals for the First Week",
        "Music NFTs Find a Niche With Fan Clubs",
        "{nft} Team Unveils Physical Merch Drop",
        "Wash Trading Falls on Major NFT Marketplaces",
    ],
    "gaming": [
        "{game} Opens Beta to {num}0,000 Players",
        "Web3 Studio Behind {game} Raises {amount}",
        "{game} Token Surges {pct} on Launch Day",
        "Play-to-Earn Guilds Shift Toward Skill-Based Rewards",
        "{game} Moves Its Assets to {chain}",
        "Console Maker Explores In-Game Digital Collectibles",
        "{game} Tournament Pays Out Prize Pool in Stablecoins",
        "Blockchain Games Log Record Daily Active Wallets",
        "{game} Lets Players Rent Items Through Smart Contracts",
        "Game Studios Bet on Account Abstraction for Onboarding",
    ],
    "altcoin": [
        "{coin} Jumps {pct} as Developers Ship Major Upgrade",
        "{coin} Slides {pct} After Token Unlock",
        "Exchange Lists {coin} Perpetual Futures",
        "{coin} Ecosystem Fund Commits {amount} to Builders",
        "Meme Coins Rally as Retail Traders Return",
        "{coin} Network Halts Briefly, Validators Restart Chain",
        "Altcoin Season Index Climbs to Yearly High",
        "{coin} Overtakes {coin2} by Market Capitalisation",
        "Whales Accumulate {coin} Ahead of Mainnet Launch",
        "{coin} Foundation Announces Buyback Program",
        "Stablecoin Supply Grows to {amount} on {chain}",
    ],
    "policy": [
        "{agency} Proposes New Rules for Crypto Custody",
        "{country} Passes Law Recognising Digital Assets",
        "{agency} Fines Exchange {amount} Over Compliance Failures",
        "Lawmakers in {country} Debate Stablecoin Bill",
        "{agency} Approves First Tokenised Money Market Fund",
        "Court Rules Token Sales on Exchanges Are Not Securities",
        "{country} Central Bank Pilots Digital Currency",
        "{agency} Sets Deadline for Crypto Firms to Register",
        "Tax Authority in {country} Clarifies Staking Income Rules",
        "{agency} Chair Calls for Clearer Crypto Framework",
        "G20 Agrees on Crypto Reporting Standard",
    ],
    "blockchain": [
        "{chain} Processes Record {num} Million Transactions in a Day",
        "{firm} Tokenises {amount} of Bonds on {chain}",
        "Zero-Knowledge Rollups Attract {amount} in Funding",
        "Cross-Chain Bridge Adds Support for {chain}",
        "Supply Chain Pilot Tracks Coffee on a Public Blockchain",
        "Developers Flock to {chain} as Fees Stay Low",
        "{chain} Unveils Roadmap for Parallel Execution",
        "Decentralised Identity Standard Gains Support",
        "Oracle Network Expands to {num} New Chains",
        "Enterprise Consortium Launches Permissioned Ledger",
        "Data Availability Layers Cut Rollup Costs by {pct}",
    ],
}

DESCR = {
    "bitcoin": ["Traders pointed to steady demand from funds and thinner exchange balances.",
                "The move came as on-chain data showed coins leaving exchanges.",
                "Miners and long-term holders have been reluctant sellers this month.",
                "Derivatives data suggests traders are positioning for more volatility."],
    "ethereum": ["The upgrade is expected to lower costs for rollups and users.",
                 "Staking demand has grown steadily since withdrawals were enabled.",
                 "Developers said the change had run without issues on testnets.",
                 "Gas prices rose as activity picked up across decentralised apps."],
    "NFTs": ["Collectors returned as prices of blue-chip collections recovered.",
             "The team said the move was meant to reward long-time holders.",
             "Marketplace data showed a rise in unique buyers.",
             "Artists have pushed back against changes to royalty payments."],
    "gaming": ["The studio said players would own their in-game items on chain.",
               "Investors are betting that better games will bring new users.",
               "The game's economy was redesigned after the last season.",
               "Wallet creation is built into the sign-up flow."],
    "altcoin": ["Traders rotated into smaller tokens as Bitcoin traded sideways.",
                "The token's supply schedule has been a focus for investors.",
                "Open interest in futures rose sharply over the weekend.",
                "Developers said the network is now faster and cheaper to use."],
    "policy": ["The proposal is open for public comment for sixty days.",
               "Industry groups welcomed the clarity but warned about costs.",
               "The rules would apply to exchanges, brokers and custodians.",
               "Officials said consumer protection was the main aim."],
    "blockchain": ["Developers say the design improves throughput without losing security.",
                   "The pilot involves several banks and a public network.",
                   "Usage has climbed as fees remained a fraction of a cent.",
                   "The project is backed by a mix of startups and large firms."],
}

PARAS = {
    "bitcoin": [
        "Bitcoin has traded in a narrow range for most of the week, with buyers stepping in on every dip below the recent lows.",
        "Exchange balances continued to fall, a sign that more coins are moving into long-term storage rather than being readied for sale.",
        "Miners, who must cover rising energy costs, have been selling a smaller share of their output than a year ago.",
        "Funding rates on perpetual futures stayed positive, which means traders with long positions are paying to keep them open.",
        "Analysts said the next test would be whether the price can close a week above its previous resistance level.",
        "Network fees climbed as demand for block space rose, lifting miner revenue to its highest level in months.",
    ],
    "ethereum": [
        "Ethereum's developers have spent months testing the change on public test networks before setting a date for mainnet.",
        "The amount of ether locked in staking contracts keeps growing, reducing the supply that is readily available to trade.",
        "Rollups now process more transactions than Ethereum's base layer, and lower data costs are expected to widen that gap.",
        "Client diversity remains a concern, with developers urging validators to move away from the most popular software.",
        "Gas prices tend to rise when new token launches or NFT mints draw a rush of users to the network.",
        "Some funds have started to treat staked ether as a yield-bearing asset, comparing it with bonds.",
    ],
    "NFTs": [
        "NFT markets have been quieter than during the 2021 boom, but blue-chip collections have held a loyal base of buyers.",
        "Floor prices, the cheapest listing in a collection, are the most watched measure of demand.",
        "Creators depend on royalties from secondary sales, and changes to how marketplaces enforce them have caused friction.",
        "Some collections now grant holders commercial rights to their artwork, opening the door to merchandise and media deals.",
        "Lending against NFTs lets holders raise cash without selling, though sharp price drops can trigger liquidations.",
        "Collectors increasingly look at the team's track record and roadmap before buying into a new project.",
    ],
    "gaming": [
        "Blockchain games promise that players truly own their items and can trade them outside the game.",
        "Early play-to-earn titles struggled when token rewards outpaced real demand, and studios have since rethought their economies.",
        "Newer games hide wallets and gas fees behind familiar log-ins so that players do not need to know they are using a blockchain.",
        "Investors have poured money into studios with experienced developers from traditional game companies.",
        "Guilds that once rented assets to players are turning into esports teams and community hubs.",
        "Daily active wallets are the industry's favourite metric, though critics say bots inflate the numbers.",
    ],
    "altcoin": [
        "Smaller tokens tend to move more sharply than Bitcoin, in both directions, when market sentiment shifts.",
        "Token unlocks, when early investors' coins become tradable, often weigh on prices in the days that follow.",
        "Exchange listings can bring a burst of liquidity and attention to a token.",
        "Ecosystem funds aim to attract developers with grants and investments.",
        "Meme coins have little utility beyond their communities but can draw huge trading volumes.",
        "Analysts warn that thin order books make many altcoins vulnerable to sudden swings.",
    ],
    "policy": [
        "Regulators around the world are working to bring crypto firms under rules similar to those for banks and brokers.",
        "Stablecoins have become a priority for lawmakers because of their growing role in payments.",
        "The industry has long asked for clear rules on which tokens count as securities.",
        "Consumer groups want stronger protections after several high-profile exchange collapses.",
        "Tax authorities are asking platforms to report customer transactions, following a common international standard.",
        "Central banks are testing digital versions of their currencies, though few have launched them widely.",
    ],
    "blockchain": [
        "Public blockchains are competing on speed, cost and the tools they offer developers.",
        "Tokenisation of real-world assets such as bonds and funds has moved from pilots into production.",
        "Zero-knowledge proofs let one party prove a statement is true without revealing the underlying data.",
        "Bridges that move assets between chains have been a frequent target for hackers.",
        "Enterprises often prefer permissioned networks, where only approved parties can validate transactions.",
        "Oracles feed outside data, such as prices, into smart contracts.",
    ],
}

TAGS = {
    "bitcoin": ["bitcoin", "btc", "etf", "mining", "lightning", "markets"],
    "ethereum": ["ethereum", "eth", "staking", "layer-2", "defi", "upgrade"],
    "NFTs": ["nft", "collectibles", "art", "marketplace", "royalties"],
    "gaming": ["gaming", "play-to-earn", "metaverse", "esports"],
    "altcoin": ["altcoins", "memecoins", "listings", "tokens", "trading"],
    "policy": ["regulation", "sec", "stablecoins", "tax", "cbdc"],
    "blockchain": ["blockchain", "tokenization", "zk", "bridges", "enterprise"],
}


def fill(t):
    out = t
    for k, v in FILL.items():
        if "{" + k + "}" in out:
            out = out.replace("{" + k + "}", R.choice(v), 1)
    if "{coin2}" in out:
        out = out.replace("{coin2}", R.choice(FILL["coin"]))
    return out[0].upper() + out[1:]


def slugify(s):
    return "".join(c if c.isalnum() else "-" for c in s.lower()).strip("-").replace("--", "-").replace("--", "-")


articles = []
aid = 10001
for ci, cat in enumerate(CATS):
    per_cat = 34 if cat in ("NFTs", "gaming", "policy") else 26
    titles = TITLES[cat]
    for i in range(per_cat):
        title = fill(titles[i % len(titles)])
        if i >= len(titles) and R.random() < 0.5:
            title = title.replace(" as ", " While ", 1) if " as " in title else title
        cats = [cat] + R.sample(RELATED[cat], R.choice([1, 2, 2, 3]))
        tags = R.sample(TAGS[cat], 2) + ([R.choice(TAGS[cats[1]])] if len(cats) > 1 else [])
        if cat in ("altcoin", "blockchain", "gaming", "NFTs"):
            for c in FILL["coin"] + FILL["chain"]:
                if c in title:
                    tags.append(c.lower())
        paras = list(range(len(PARAS[cat])))
        R.shuffle(paras)
        body = [paras[0], paras[1], "img", paras[2]] + ([paras[3]] if R.random() < 0.6 else [])
        articles.append({
            "id": aid,
            "title": title,
            "description": R.sample(range(len(DESCR[cat])), 2),
            "publisher": R.choice(CAT_PUBS[cat]),
            "categories": cats,
            "tags": sorted(set(tags)),
            "age_min": R.randint(5, 60 * 24 * 20),
            "image": "%s_%d" % (cat.lower(), i % 9),
            "body": body,
            "views": R.randint(200, 90000),
        })
        aid += 1

# featured (large) and main (small) banners per feed category: the most viewed recent articles
banners = {"_about": ABOUT + " Banner article ids per feed category, shown on a category's first page.",
           "featured": {}, "main": {}}
for cat in ["latest"] + CATS:
    pool = [a for a in articles if cat == "latest" or cat in a["categories"]]
    pool.sort(key=lambda a: -a["views"])
    banners["featured"][cat] = [a["id"] for a in pool[:3]]
    banners["main"][cat] = [a["id"] for a in pool[3:5]]

dump("articles.json", {
    "_about": ABOUT + " Feed articles of categories[0]'s paragraphs: description = sentence numbers of its sentences, "
                      "body = paragraph numbers or \"img\".",
    "sentences": DESCR,
    "publishers": [{"id": 501 + i, "slug": s, "name": n, "description": d, "rss_url": "https://%s.example/rss" % s}
                   for i, (s, n, d) in enumerate(PUBLISHERS)],
    "paragraphs": PARAS,
    "articles": articles,
})
dump("banners.json", banners)

# ---------------------------------------------------------------- live news
LIVE = {
    "": ["{coin} volume doubles in the past hour on Asian exchanges", "Bitcoin reclaims {price} in late trading",
         "Ether gas fees fall to weekly low", "Crypto market cap adds {amount} in an hour",
         "Liquidations top {amount} as prices swing", "Stablecoin inflows to exchanges jump {pct}"],
    "altcoin": ["{coin} up {pct} after exchange listing", "{coin} whale moves {amount} to exchange",
                "{coin} mainnet upgrade goes live", "{coin} open interest hits record",
                "{coin} developers patch validator bug"],
    "NFTs": ["{nft} floor up {pct} today", "{nft} sweep: {num} items bought in one transaction",
             "NFT marketplace volume hits {amount} for the week", "{nft} announces holder airdrop"],
    "policy": ["{agency} to publish crypto guidance next week", "{country} lawmakers advance crypto bill",
               "{agency} opens consultation on stablecoins", "{agency} warns investors about unlicensed platforms"],
}
live = []
lid = 90001
for cat, ts in LIVE.items():
    for i in range(20 if cat == "" else 16):
        title = fill(ts[i % len(ts)])
        live.append({"id": lid, "title": title,
                     "summary": R.choice(DESCR[{"": "bitcoin", "altcoin": "altcoin", "NFTs": "NFTs", "policy": "policy"}[cat]]),
                     "publisher": R.choice([p[0] for p in PUBLISHERS]), "category": cat,
                     "type": R.choice(["news", "news", "flash", "tweet"]),
                     "tags": [t for t in [cat.lower() or "markets", R.choice(["btc", "eth", "defi", "macro"])]],
                     "age_min": R.randint(1, 60 * 36)})
        lid += 1
dump("livenews.json", {"_about": ABOUT + " Live news (24/7) items; category \"\" is general news.", "items": live})

# ---------------------------------------------------------------- coins
COIN_CATS = [("layer-1", "Layer 1"), ("layer-2", "Layer 2"), ("defi", "DeFi"), ("stablecoin", "Stablecoins"),
             ("meme", "Memes"), ("gaming", "Gaming"), ("exchange-token", "Exchange Tokens"), ("nft", "NFT")]
COINS = [  # name, symbol, price, circulating (millions), max supply (millions or 0), categories
    ("Bitcoin", "BTC", 43210.5, 19.6, 21, ["layer-1"]),
    ("Ethereum", "ETH", 2485.3, 120.2, 0, ["layer-1", "defi", "nft"]),
    ("Tether", "USDT", 1.0, 91000, 0, ["stablecoin"]),
    ("BNB", "BNB", 312.4, 153.8, 200, ["exchange-token", "layer-1"]),
    ("Solana", "SOL", 98.7, 433, 0, ["layer-1", "nft"]),
    ("XRP", "XRP", 0.62, 54000, 100000, ["layer-1"]),
    ("USD Coin", "USDC", 1.0, 25000, 0, ["stablecoin"]),
    ("Cardano", "ADA", 0.58, 35100, 45000, ["layer-1"]),
    ("Avalanche", "AVAX", 36.2, 367, 720, ["layer-1", "defi", "gaming"]),
    ("Dogecoin", "DOGE", 0.085, 142500, 0, ["meme"]),
    ("Tron", "TRX", 0.105, 88200, 0, ["layer-1"]),
    ("Polkadot", "DOT", 7.4, 1290, 0, ["layer-1"]),
    ("Chainlink", "LINK", 14.9, 560, 1000, ["defi"]),
    ("Polygon", "MATIC", 0.84, 9300, 10000, ["layer-2", "gaming", "nft"]),
    ("Toncoin", "TON", 2.2, 3450, 0, ["layer-1"]),
    ("Shiba Inu", "SHIB", 0.0000095, 589000000, 0, ["meme"]),
    ("Litecoin", "LTC", 71.3, 74, 84, ["layer-1"]),
    ("Uniswap", "UNI", 6.3, 598, 1000, ["defi", "exchange-token"]),
    ("Cosmos", "ATOM", 9.8, 385, 0, ["layer-1"]),
    ("Near Protocol", "NEAR", 3.4, 1030, 1000, ["layer-1"]),
    ("Aptos", "APT", 9.1, 320, 0, ["layer-1"]),
    ("Arbitrum", "ARB", 1.85, 1275, 10000, ["layer-2"]),
    ("Optimism", "OP", 3.4, 960, 4294, ["layer-2"]),
    ("Dai", "DAI", 1.0, 5300, 0, ["stablecoin", "defi"]),
    ("Aave", "AAVE", 102.5, 14.7, 16, ["defi"]),
    ("Maker", "MKR", 1950.0, 0.92, 1.0, ["defi"]),
    ("The Sandbox", "SAND", 0.52, 2180, 3000, ["gaming", "nft"]),
    ("Decentraland", "MANA", 0.49, 1880, 0, ["gaming", "nft"]),
    ("Axie Infinity", "AXS", 7.6, 135, 270, ["gaming", "nft"]),
    ("Immutable", "IMX", 2.3, 1390, 2000, ["layer-2", "gaming", "nft"]),
    ("Pepe", "PEPE", 0.0000012, 420690000, 420690, ["meme"]),
    ("Bonk", "BONK", 0.000014, 63000000, 0, ["meme"]),
    ("Cronos", "CRO", 0.095, 26600, 30000, ["exchange-token"]),
    ("OKB", "OKB", 51.2, 60, 300, ["exchange-token"]),
    ("Curve DAO", "CRV", 0.56, 1100, 3300, ["defi"]),
    ("ApeCoin", "APE", 1.55, 600, 1000, ["nft", "gaming"]),
]
coins = []
for i, (name, sym, price, circ, maxs, cats) in enumerate(COINS):
    slug = slugify(name)
    # 91 daily closes, oldest first, a random walk ending at today's price
    vol = 0.012 if sym in ("USDT", "USDC", "DAI") else R.uniform(0.025, 0.06)
    if sym in ("USDT", "USDC", "DAI"):
        vol = 0.0008
    series = [price]
    drift = R.uniform(-0.004, 0.006)
    for _ in range(90):
        series.append(series[-1] / (1 + drift + R.gauss(0, vol)))
    series.reverse()
    sig = lambda x: float("%.5g" % x)
    cap = price * circ * 1e6
    coins.append({
        "id": [1, 1027, 825, 1839, 5426, 52, 3408, 2010, 5805, 74][i] if i < 10 else 2000 + i * 7,
        "name": name, "symbol": sym, "slug": slug, "categories": cats,
        "circulating_supply": circ * 1e6, "max_supply": maxs * 1e6 if maxs else None,
        "total_supply": (maxs * 1e6 * 0.97 if maxs else circ * 1e6 * 1.02),
        "volume_24h": sig(cap * R.uniform(0.01, 0.12)), "percent_change_1h": round(R.gauss(0, 0.6), 2),
        "ath": sig(max(series) * R.uniform(1.05, 2.8)), "atl": sig(min(series) * R.uniform(0.005, 0.6)),
        "description": "%s (%s) is a %s token. It trades on most major exchanges." % (
            name, sym, " and ".join(dict(COIN_CATS)[c] for c in cats)),
        "website": "https://%s.example" % slug,
        "price": sig(price), "history": [round(x / price * 1000) for x in series],
    })
dump("coins.json", {"_about": ABOUT + " Coins: price now in USD and 91 daily closes "
                    "in thousandths of it (oldest first, last = now); categories.",
                    "categories": [{"slug": s, "name": n} for s, n in COIN_CATS],
                    "usd_rates": {"USD": 1.0, "EUR": 0.92, "GBP": 0.79, "JPY": 148.2}, "coins": coins})

# ---------------------------------------------------------------- NFT collections, items, sales, traders
COLL = [  # name, traits {type: [values]}, items
    ("Bored Primates", {"Background": ["Blue", "Orange", "Yellow", "Purple", "Gray"],
                        "Fur": ["Brown", "Black", "Golden", "Zombie", "Robot"],
                        "Eyes": ["Bored", "Sleepy", "Laser", "3D", "Angry"],
                        "Hat": ["None", "Beanie", "Crown", "Cap", "Halo"]}, 48),
    ("Pixel Punks", {"Type": ["Male", "Female", "Zombie", "Ape", "Alien"],
                     "Accessory": ["None", "Earring", "Pipe", "VR", "Hoodie"],
                     "Mouth": ["Smile", "Frown", "Cigarette", "Medical Mask"]}, 44),
    ("Moon Birds", {"Body": ["Crescent", "Robot", "Golden", "Emperor"],
                    "Eyes": ["Open", "Side-eye", "Diamond", "Fire"],
                    "Headwear": ["None", "Top Hat", "Bandana", "Cowboy"]}, 36),
    ("Azuri", {"Type": ["Human", "Spirit", "Red", "Blue"], "Clothing": ["Kimono", "Hoodie", "Armor", "Suit"],
               "Weapon": ["None", "Katana", "Bow", "Staff"], "Hair": ["Pink", "Black", "White", "Silver"]}, 40),
    ("Doodlers", {"Face": ["Happy", "Cool", "Sad", "Wink"], "Head": ["Rainbow", "Flower", "Bucket", "Astronaut"],
                  "Body": ["Blue Shirt", "Hoodie", "Bathrobe", "Tuxedo"]}, 32),
    ("Crypto Kittens", {"Color": ["Orange", "Tabby", "Black", "White", "Calico"],
                        "Pattern": ["Spots", "Stripes", "Plain", "Galaxy"], "Mood": ["Grumpy", "Playful", "Sleepy"]}, 30),
    ("Solar Samurai", {"Armor": ["Bronze", "Iron", "Gold", "Obsidian"], "Mask": ["None", "Oni", "Fox", "Dragon"],
                       "Aura": ["None", "Fire", "Ice", "Storm"]}, 28),
    ("Polygon Pals", {"Shape": ["Cube", "Sphere", "Pyramid", "Torus"], "Color": ["Red", "Green", "Violet", "Teal"],
                      "Face": ["Smile", "Grin", "Tongue"]}, 24),
]
OWNERS = ["0x%040x" % R.getrandbits(160) for _ in range(30)]
OWNER_NAMES = ["whale_watcher", "punk4life", "0xSatoshi", "nft_maxi", "floorsweeper", "gm_frens", "degen_dan",
               "artblocks_amy", "", "", "", "vault_keeper"]
collections = []
for ci, (name, traits, n) in enumerate(COLL):
    slug = slugify(name)
    types = list(traits)
    items = []
    for t in range(n):
        # value index with a skew, so rare values exist
        vals = [min(int(R.expovariate(0.9)), len(traits[ty]) - 1) for ty in types]
        price = round(R.uniform(0.5, 6) * (1 + ci % 3), 3) if R.random() < 0.55 else None
        items.append([t + 1, vals, R.randrange(len(OWNERS)), price])
    collections.append({
        "slug": slug, "name": name, "symbol": "".join(w[0] for w in name.split()).upper(),
        "description": "%s is a collection of %d unique NFTs living on the blockchain." % (name, n),
        "chain": ["Ethereum", "Ethereum", "Ethereum", "Ethereum", "Ethereum", "Ethereum", "Solana", "Polygon"][ci],
        "created_days_ago": R.randint(20, 900), "contract": "0x%040x" % R.getrandbits(160),
        "twitter": slug.replace("-", ""), "discord": "https://discord.example/%s" % slug,
        "verified": ci < 5, "traits": traits, "items": items,
    })
sales = []
for _ in range(200):
    c = R.randrange(len(collections))
    it = R.choice(collections[c]["items"])
    base = 1 + c % 3
    sales.append([collections[c]["slug"], it[0], round(R.uniform(0.3, 9) * base * (3 if R.random() < 0.05 else 1), 3),
                  R.randrange(len(OWNERS)), R.randrange(len(OWNERS)),
                  round(R.expovariate(1 / 30) if R.random() < 0.7 else R.uniform(0, 24 * 40), 2)])
PROJECTS = ["Astro Foxes", "Lunar Lords", "Hyper Hounds", "Glitch Gardens", "Cyber Koi", "Mystic Meadows", "Nova Knights",
            "Pixel Pirates", "Quantum Quokkas", "Rune Raiders", "Shadow Sprites", "Terra Titans", "Velvet Vandals",
            "Wild Wyverns", "Zen Zebras", "Bit Bears", "Chrono Cats", "Dream Drakes", "Echo Elves", "Frost Giants",
            "Golden Geese", "Hollow Heroes", "Iron Owls", "Jade Jaguars", "Kinetic Kites", "Lost Lanterns", "Magma Moles",
            "Neon Newts", "Orbit Otters", "Prism Pandas", "Quiet Quasars", "Rogue Rabbits", "Solar Sloths", "Tidal Turtles",
            "Umbra Unicorns", "Vivid Vipers"]
CHAINS = ["Ethereum", "Ethereum", "Solana", "Polygon", "Cardano", "Tezos", "Flow"]
projects = []
for i, pn in enumerate(PROJECTS):
    slug = slugify(pn)
    chain = CHAINS[i % len(CHAINS)]
    projects.append({"id": 3001 + i, "name": pn, "chain": chain,
                     "description": "%s is an upcoming collection of %s-minted characters with a community-run roadmap." % (pn, chain),
                     "supply": R.choice([2222, 3333, 5000, 7777, 8888, 10000]),
                     "price": R.choice(["0.05 ETH", "0.08 ETH", "Free", "1.5 SOL", "90 MATIC", "0.1 ETH", "TBA", "25 ADA"]),
                     "sale_in_days": round(R.uniform(0.5, 45), 2), "slug": slug})
dump("nft.json", {"_about": ABOUT + " NFT collections (items = [token_id, trait value indexes, owner index, listed price or null]), "
                            "owners, sales ([collection, token_id, price in ETH, buyer and seller owner indexes, hours ago]), upcoming projects.",
                  "owners": OWNERS, "owner_names": OWNER_NAMES, "collections": collections, "sales": sales,
                  "projects": projects})

# ---------------------------------------------------------------- giveaways
GIVE = ["Bored Primates Whitelist Raffle", "Pixel Punks Holder Drop", "Win a Ledger Wallet", "Moon Birds Mint Pass",
        "Azuri Art Print Giveaway", "Solar Samurai Genesis Spots", "Doodlers x Merch Bundle", "1 ETH Community Giveaway",
        "Crypto Kittens Breeding Pack", "Polygon Pals Free Mint"]
giveaways = []
for i, g in enumerate(GIVE):
    start = [-10, -6, -4, -2, -1, 1, 3, -20, -15, 5][i]
    length = [4, 9, 7, 5, 6, 7, 5, 6, 4, 8][i]
    conds = [{"name": "Wallet address", "type": "text", "cta_display": "Enter your wallet address"},
             {"name": "Follow on Twitter", "type": "link", "cta_display": "Follow",
              "url": "https://twitter.example/%s" % slugify(g)}]
    if i % 2 == 0:
        conds.append({"name": "Discord username", "type": "text", "cta_display": "Enter your Discord name"})
    if i % 3 == 0:
        conds.append({"name": "Join Discord", "type": "link", "cta_display": "Join",
                      "url": "https://discord.example/%s" % slugify(g)})
    giveaways.append({"id": 7001 + i, "title": g, "start_in_days": start, "days": length,
                      "explanation": "Complete every step below before the giveaway ends. Winners are drawn at random and announced on our channels.",
                      "winner_link": "https://giveaways.example/%d/winners" % (7001 + i), "conditions": conds,
                      "image": "giveaway_%d" % i})
dump("giveaways.json", {"_about": ABOUT + " NFT giveaways; start/end are days from now.", "giveaways": giveaways})
